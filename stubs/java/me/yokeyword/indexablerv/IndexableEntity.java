// Working replacement of IndexableRecyclerView (me.yokeyword.indexablerv) for this app.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    // The text whose first letter (in pinyin for Chinese) groups the entity.
    String getFieldIndexBy();
}
