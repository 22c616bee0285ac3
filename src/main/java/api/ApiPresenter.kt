package api

import app.api.BaseApiPresenter

/** The recommend tab's presenter: it asks nothing itself (its pages have their own). */
class ApiPresenter<V> : BaseApiPresenter<V>()
