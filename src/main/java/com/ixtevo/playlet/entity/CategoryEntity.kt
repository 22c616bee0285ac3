package com.ixtevo.playlet.entity

/**
 * App.MovieTag.Home: the categories of a channel.
 */
data class CategoryEntity(
    var category: List<CategoryItem>? = null
) {
    data class CategoryItem(
        var id: Int = 0,
        var title: String? = null
    )
}
