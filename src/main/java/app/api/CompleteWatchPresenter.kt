package app.api

import com.ixtevo.playlet.ui.CompleteWatchActivity

/** The end-of-series screen's presenter: it makes no calls. */
class CompleteWatchPresenter : BaseApiPresenter<CompleteWatchActivity>()
