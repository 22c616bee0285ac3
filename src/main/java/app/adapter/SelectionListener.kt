package app.adapter

/** Told by WatchHistoryAdapter of each change of the selection: rows shown, rows selected, and the selected entries (id -> video_id). */
fun interface SelectionListener {
    fun onSelectionChanged(total: Int, selected: Int, selectedMap: HashMap<Int, Int>)
}
