package com.veldevel.net.rhettch.decompress.club.model;

import java.util.List;

/**
 * @Description: 邀请历史: invited users, the rewards of inviter and invitee, totals
 */
public class InviteHistoryDataBean {
    public List<InviteUser> list;
    public Welfare welfare;
    public int people_count;
    public int vip_days;

    public static class InviteUser {
        public String phone;
        public String date;
    }

    public static class Welfare {
        public Reward inviter;
        public Reward invitee;
    }

    public static class Reward {
        public int value;
    }
}
