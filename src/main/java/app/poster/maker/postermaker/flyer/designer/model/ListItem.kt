/*
 * Row types for a mixed list: a category entry, or an ad slot whose nativeAd starts null and can
 * be set later.
 */
package app.poster.maker.postermaker.flyer.designer.model

sealed class ListItem {
    data class Category(val data: PMCatTypeModel) : ListItem()
    data class Ad(val id: String, var nativeAd: Any? = null) : ListItem()
}
