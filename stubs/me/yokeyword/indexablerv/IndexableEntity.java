/*
 * Replacement (working) for IndexableRecyclerView's IndexableEntity (me.yokeyword.indexablerv),
 * which the registry does not serve: an item that IndexableLayout sorts and groups by the first
 * letter of its name. Written from the app's use.
 */
package me.yokeyword.indexablerv;

/**
 * The library's interface also declares setFieldIndexBy and setFieldPinyinIndexBy.
 */
public interface IndexableEntity {

    /**
     * The name the item is sorted and grouped by.
     */
    String getFieldIndexBy();
}
