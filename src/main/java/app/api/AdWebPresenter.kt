package app.api

/** The ad web page's presenter: it makes no calls. */
class AdWebPresenter<V> : BaseApiPresenter<V>()
