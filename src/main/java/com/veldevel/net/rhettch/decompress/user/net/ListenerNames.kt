package com.veldevel.net.rhettch.decompress.user.net

// The names UserRequestUtils gives its listeners, joined to the classes that do their work.
typealias RegisterByMailListener = PostRegisterByMailListener
typealias LoginByMailListener = PostLoginByMailListener
typealias CheckMailCodeListener = PostCheckMailCodeListener
typealias MailFeedbackListener = PostMailFeedbackListener
typealias SystemStateListener = GetSystemStateListener
typealias ContactUsListener = GetContactUsListener
typealias OneClickLoginListener = PostOneClickLoginListener
typealias LoginByPhoneListener = PostLoginByPhoneListener
typealias StarReviewStateListener = Get5StarReviewStateListener
typealias StarReviewWelfareListener = Get5StarReviewWelfareListener
typealias InvitationCodeListener = PostInvitationCodeListener
typealias IntegralDetailListener = GetIntegralDetailListener
typealias InviteHistoryListener = GetInviteHistoryListener
typealias SignInHistoryListener = GetSignInHistoryListener
typealias IntegralPDListener = GetIntegralPDListener
typealias ExchangePdListener = PostExchangePdListener
typealias AliPayQueryListener = GetAliPayQueryListener
typealias MarketingActivateListener = PostMarketingActivateListener

// Requests without data: success passes "", failure the text mapped from the server's key.
typealias SendMailCodeListener = PostCheckMailCodeListener
typealias ResetMailPwdListener = PostCheckMailCodeListener
typealias SendPhoneCodeListener = PostCheckMailCodeListener
typealias ToUserMsgListener = PostCheckMailCodeListener
typealias ConsumeFreeListener = PostCheckMailCodeListener

// Sign-in reports the server's err_code with its message (0 failed, 1 already signed today).
typealias SignInListener = PostExchangePdListener
