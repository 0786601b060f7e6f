package dg

/** What the main screen's referral effect shows: the referral page's address and its call to action. */
class ReferralConfig(val url: String, val callToAction: String?)
