package app.poster.maker.postermaker.flyer.designer.model;

import java.util.List;

/**
 * A group of poster sizes on the size picker: its title and its sizes.
 */
public class CategoryModel {

    private final String categoryName;
    private final List<ItemModel> items;

    public CategoryModel(String categoryName, List<ItemModel> items) {
        this.categoryName = categoryName;
        this.items = items;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<ItemModel> getItems() {
        return items;
    }
}
