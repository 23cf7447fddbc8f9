package app.puzzle;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Outlined steps of the collage layout catalogues: closing a group (it is appended to the list of
 * groups and a fresh list is started for the next group's polygons) and tagging a group's pieces
 * with a frame resource.
 */
public final class ShapeUtils {
    private ShapeUtils() {
    }

    /** Appends group to groups and returns a new empty list for the next group's polygons. */
    public static ArrayList appendGroup(List groups, ShapeGroup group) {
        groups.add(group);
        return new ArrayList();
    }

    /**
     * Tags pieces 0 to lastKind of group with resourceId, one ResourceRef per piece, added to items
     * (the group's own list).
     */
    public static void addResourceRefs(int lastKind, int resourceId, List items, ShapeGroup group, int pieces) {
        for (int kind = 0; kind <= lastKind; kind++) {
            items.add(new ResourceRef(kind, resourceId));
        }
    }

    /** The same steps under the names the tile layouts call them by. */
    public static final class AlertHelper {
        private AlertHelper() {
        }

        public static ArrayList<PointF[]> addGroup(List groups, ShapeGroup group) {
            groups.add(group);
            return new ArrayList<>();
        }

        public static ArrayList<PointF[]> addAndNewList(List groups, ShapeGroup group) {
            return addGroup(groups, group);
        }

        public static ArrayList<PointF[]> addGroupAndNewList(List groups, ShapeGroup group) {
            return addGroup(groups, group);
        }

        /** Adds the layer of piece kind with resourceId to layers (the group's own list). */
        public static void addLayer(int kind, int resourceId, List layers, ShapeGroup group, int pieces) {
            layers.add(new ResourceRef(kind, resourceId));
        }
    }
}
