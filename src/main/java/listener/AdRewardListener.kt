package listener

/** A web-ad or ad-rank reward earned for the page at position. */
interface AdRewardListener {
    fun onAdFinished(position: Int)
}
