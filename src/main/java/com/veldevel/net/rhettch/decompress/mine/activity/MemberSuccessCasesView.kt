/*
 * Builds an auto-rotating carousel of member testimonial cards in a ViewPager, with a row of dot
 * indicators below it. loadData fills the bean list from string resources and inflates one card
 * per bean. It hands the cards to GuideAdapter, creates one dot per page, keeps the dots in step
 * through a page-change listener, and then starts a Timer. The Timer moves to the next page every
 * 6 seconds, wrapping to the first page after the last, and posts each change to the current
 * activity's UI thread. Because timer is lateinit, cancelTask must be called only after loadData.
 */
package com.veldevel.net.rhettch.decompress.mine.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.veldevel.net.rhettch.decompress.R
import com.veldevel.net.rhettch.decompress.base_lib.tool.ActivityMgr
import com.veldevel.net.rhettch.decompress.mine.model.MemberSuccessCasesDataBean
import java.util.Timer
import java.util.TimerTask

class MemberSuccessCasesView {
    /**
     * Filled by setMemberSucessCasesData; loadData builds one carousel page per entry, in list
     * order.
     */
    private val memberCasesDataList=ObservableArrayList<MemberSuccessCasesDataBean>()
    /**
     * The page views in display order, shared by the adapter and the auto-scroll task, which uses
     * its size to detect the last page.
     */
    internal lateinit var viewList :MutableList<View>
    private lateinit var timer: Timer
    /**
     * Starts empty, so updateIndicators does nothing until setupIndicators has sized the array to
     * the page count.
     */
    private var indicators: Array<ImageView?> = kotlin.arrayOfNulls(0)
    fun loadData(mViewPager:ViewPager, indicatorLayout:LinearLayout){
        setMemberSucessCasesData()
        viewList=ArrayList()
        for (data in memberCasesDataList){
            val view=getView(R.layout.member_comment_item_layout)
            val title=view.findViewById<TextView>(R.id.tv_item_title)
            val career=view.findViewById<TextView>(R.id.tv_item_career)
            val memberType=view.findViewById<TextView>(R.id.tv_item_member_type)
            val comment=view.findViewById<TextView>(R.id.tv_item_ifor)
            title.text=data.title
            career.text=data.career.toString()
            memberType.text=data.memberType
            comment.text=data.memberComment
            viewList.add(view)
        }
        mViewPager.adapter= GuideAdapter(viewList)
        // The dot count comes from the adapter, or 0 if none is set; with the five beans this is
        // 5. The first dot is marked because a new ViewPager shows page 0.
        setupIndicators(mViewPager.adapter?.count ?: 0,indicatorLayout)
        updateIndicators(0)
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }


            override fun onPageScrollStateChanged(state: Int) {
            }

            // This runs for swipes and for timer-driven page changes alike, so the selected dot
            // always follows the visible page.
            override fun onPageSelected(position: Int) {
                updateIndicators(position)
            }

        })
        startAutoScroll(mViewPager)
    }
    private fun getView(resId: Int): View {
        // Inflates with no parent, so the view is not attached here; GuideAdapter adds it to the
        // pager container later.
        return LayoutInflater.from(ActivityMgr.getContext()).inflate(resId, null)
    }
    private fun setupIndicators(count: Int,indicatorLayout:LinearLayout) {
        // The array is replaced at the new size, and each dot is appended to indicatorLayout with
        // 10-pixel left and right margins.
        indicators = kotlin.arrayOfNulls(count)

        for (i in 0 until count) {
            indicators[i] = ImageView(ActivityMgr.getContext())
            indicators[i]?.setImageDrawable(
                ContextCompat.getDrawable(
                    ActivityMgr.getContext(),
                    R.drawable.comment_guide_indicator_dot
                )
            )

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(10, 0, 10, 0)

            indicatorLayout.addView(indicators[i], params)
        }
    }

    /**
     * The dot at position gets the selected drawable and every other dot gets the normal one. A
     * position outside 0 until size leaves all dots unselected.
     */
    private fun updateIndicators(position: Int) {
        for (i in indicators.indices) {
            indicators[i]?.setImageDrawable(
                ContextCompat.getDrawable(
                    ActivityMgr.getContext(),
                    if (i == position) R.drawable.comment_guide_indicator_dot_selected else R.drawable.comment_guide_indicator_dot
                )
            )
        }
    }
    /**
     * Serves prebuilt views instead of creating them. instantiateItem attaches the stored view and
     * returns the view itself as the page key, so isViewFromObject is a plain equality check.
     * destroyItem detaches that same view so it can be added again when the page comes back.
     */
    class GuideAdapter( private val list:List<View>) :
        PagerAdapter() {

        override fun getCount(): Int {
            return list.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = list[position]
            container.addView(view)
            return view
        }






        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(list[position])
        }
    }
    /**
     * Adds five fixed testimonials, each rated 5. The first three use the year subscription, the
     * fourth the month subscription and the fifth the week subscription. starRating is not shown
     * on the card by loadData.
     */
    fun setMemberSucessCasesData(){
        val memberCasesDataBean1= MemberSuccessCasesDataBean()
        memberCasesDataBean1.title=ActivityMgr.getContext().getString(R.string.member_one_name_text)
        memberCasesDataBean1.career=ActivityMgr.getContext().getString(R.string.secretary_text)
        memberCasesDataBean1.starRating=5
        memberCasesDataBean1.memberType=ActivityMgr.getContext().getString(R.string.year_subscription_text)
        memberCasesDataBean1.memberComment=ActivityMgr.getContext().getString(R.string.member_one_comment_text)
        memberCasesDataList.add(memberCasesDataBean1)

        val memberCasesDataBean2= MemberSuccessCasesDataBean()
        memberCasesDataBean2.title=ActivityMgr.getContext().getString(R.string.member_two_name_text)
        memberCasesDataBean2.career=ActivityMgr.getContext().getString(R.string.boss_text)
        memberCasesDataBean2.starRating=5
        memberCasesDataBean2.memberType=ActivityMgr.getContext().getString(R.string.year_subscription_text)
        memberCasesDataBean2.memberComment=ActivityMgr.getContext().getString(R.string.member_two_comment_text)
        memberCasesDataList.add(memberCasesDataBean2)

        val memberCasesDataBean3= MemberSuccessCasesDataBean()
        memberCasesDataBean3.title=ActivityMgr.getContext().getString(R.string.member_three_name_text)
        memberCasesDataBean3.career=ActivityMgr.getContext().getString(R.string.administrative_text)
        memberCasesDataBean3.starRating=5
        memberCasesDataBean3.memberType=ActivityMgr.getContext().getString(R.string.year_subscription_text)
        memberCasesDataBean3.memberComment=ActivityMgr.getContext().getString(R.string.member_three_comment_text)
        memberCasesDataList.add(memberCasesDataBean3)

        val memberCasesDataBean4= MemberSuccessCasesDataBean()
        memberCasesDataBean4.title=ActivityMgr.getContext().getString(R.string.member_four_name_text)
        memberCasesDataBean4.career=ActivityMgr.getContext().getString(R.string.students_text)
        memberCasesDataBean4.starRating=5
        memberCasesDataBean4.memberType=ActivityMgr.getContext().getString(R.string.month_subscription_text)
        memberCasesDataBean4.memberComment=ActivityMgr.getContext().getString(R.string.member_four_comment_text)
        memberCasesDataList.add(memberCasesDataBean4)

        val memberCasesDataBean5= MemberSuccessCasesDataBean()
        memberCasesDataBean5.title=ActivityMgr.getContext().getString(R.string.member_five_name_text)
        memberCasesDataBean5.career=ActivityMgr.getContext().getString(R.string.white_collar_text)
        memberCasesDataBean5.starRating=5
        memberCasesDataBean5.memberType=ActivityMgr.getContext().getString(R.string.week_subscription_text)
        memberCasesDataBean5.memberComment=ActivityMgr.getContext().getString(R.string.member_five_comment_text)
        memberCasesDataList.add(memberCasesDataBean5)
    }

    /**
     * The Timer first fires after 6000 ms and then every 6000 ms on its own background thread.
     * Each tick looks up ActivityMgr.currentActivity() to reach the UI thread, and a tick is
     * skipped when that returns null.
     */
    private fun startAutoScroll(mViewPager:ViewPager) {
        timer = Timer()

        // 设置定时器的执行任务
        timer.schedule(object : TimerTask() {
            override fun run() {
                val currentActivity=ActivityMgr.currentActivity()
                currentActivity?.runOnUiThread(Runnable {
                    // Wrap-around with five pages: from item 4 the pager goes back to 0, and
                    // otherwise it moves to currentItem + 1, smooth-scrolling in both cases.
                    if (mViewPager.currentItem==viewList.size-1){
                        mViewPager.setCurrentItem(0, true)
                    }else{
                        mViewPager.setCurrentItem(mViewPager.currentItem + 1, true)
                    }
                })

            }
        }, 6000, 6000)
    }
    /**
     * Stops all further ticks. A cancelled Timer cannot be scheduled again, so restarting the
     * rotation needs startAutoScroll, through loadData, to create a new Timer.
     */
    fun cancelTask(){
        timer.cancel()
    }

}
