// Stand-in for appcompat's action menu view item click listener (named widget.MenuHolder). Nothing
// is called on it directly: the toolbar's listener (gesture.GestureWrapper) is one.
package widget;

public interface MenuHolder {
}
