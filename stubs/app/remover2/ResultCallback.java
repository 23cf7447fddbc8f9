// Stand-in for an SDK callback interface that R8 merged into app.remover.CollageImageProcessor's
// type list; nothing in the app calls through it.
package app.remover2;

public interface ResultCallback {
}
