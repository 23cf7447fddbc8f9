package app.category;

/**
 * Told when a category of a template gallery's tab list is tapped.
 */
public interface CategoryTabListener {
    void onCategorySelected(int position);
}
