/*
 * Builds a CollageShapeSet for a numeric type and a w×h area, where each ShapeGroup holds
 * rectangles given as four PointF corners in that area's coordinates. With mode false, create
 * passes types 2 to 9 to subclasses built from w and h. It fills type 1 itself with one empty
 * full-area group followed by one full-area group per id in tileResIds. With mode true, it builds
 * twelve candidate layouts and keeps the one chosen by type and, for types 2, 6 and 7, by
 * orientation. Because scale is static, its value reflects the most recent mode-true call with a
 * type from 1 to 9.
 */
package app.puzzle;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Base type for every set create returns: each subclass built there is assigned to a variable of
 * this type. The shapes list is public, so create and callers fill and read it directly.
 */
public class CollageShapeSet {

  /**
   * Ordered layout groups. The no-argument constructor leaves this null until it is assigned, and
   * after a mode-true create it holds one group, or none when the type is not 1 to 9.
   */
  public ArrayList<ShapeGroup> shapes;

  /**
   * Nine rows of unequal length (31, 24, 28, 18, 21, 13, 10, 16 and 9 entries), so an index into a
   * row must be bounded by that row's own length rather than a shared count.
   */
  public static final int[][] RESOURCE_IDS =
      { 
          {
            2131231054, 2131231055, 2131231066, 2131231077, 2131231079, 2131231080, 2131231081, 2131231082, 2131231083, 2131231084,
            2131231056, 2131231057, 2131231058, 2131231059, 2131231060, 2131231061, 2131231062, 2131231063, 2131231064, 2131231065,
            2131231067, 2131231068, 2131231069, 2131231070, 2131231071, 2131231072, 2131231073, 2131231074, 2131231075, 2131231076,
            2131231078,
          }, 
          {
            2131231085, 2131231086, 2131231097, 2131231102, 2131231103, 2131231104, 2131231105, 2131231106, 2131231107, 2131231108,
            2131231087, 2131231088, 2131231089, 2131231090, 2131231091, 2131231092, 2131231093, 2131231094, 2131231095, 2131231096,
            2131231098, 2131231099, 2131231100, 2131231101,
          }, 
          {
            2131231109, 2131231110, 2131231121, 2131231130, 2131231131, 2131231132, 2131231133, 2131231134, 2131231135, 2131231136,
            2131231111, 2131231112, 2131231113, 2131231114, 2131231115, 2131231116, 2131231117, 2131231118, 2131231119, 2131231120,
            2131231122, 2131231123, 2131231124, 2131231125, 2131231126, 2131231127, 2131231128, 2131231129,
          }, 
          {
            2131231137, 2131231138, 2131231147, 2131231148, 2131231149, 2131231150, 2131231151, 
            2131231152, 2131231153, 2131231154, 2131231139, 2131231140, 2131231141, 2131231142, 2131231143, 2131231144, 2131231145, 2131231146, 
          }, 
          {
            2131231155, 2131231156, 2131231167, 2131231169, 2131231170, 2131231171, 2131231172, 2131231173, 2131231174, 2131231175,
            2131231157, 2131231158, 2131231159, 2131231160, 2131231161, 2131231162, 2131231163, 2131231164, 2131231165, 2131231166, 2131231168,
          },
          {
            2131231176, 2131231177, 2131231181, 2131231182, 2131231183, 2131231184, 2131231185, 2131231186, 2131231187, 2131231188,
            2131231178, 2131231179, 2131231180, 
          },
          {
            2131231189, 2131231190, 2131231191, 2131231192, 2131231193, 2131231194, 2131231195, 2131231196, 2131231197, 2131231198,
          },
          {
            2131231199, 2131231200, 2131231207, 2131231208, 2131231209, 2131231210, 2131231211, 2131231212, 2131231213, 2131231214,
            2131231201, 2131231202, 2131231203, 2131231204, 2131231205, 2131231206,
          },
          {
            2131231215, 2131231216, 2131231217, 2131231218, 2131231219, 2131231220, 2131231221, 2131231222, 2131231223,
          },
      };

  /**
   * One value is shared by every set. Only the mode-true branch of create writes it: 0.7 for type
   * 1, 0.95 for types 3 and 5, and 1 for the other types up to 9. Mode false and unmatched types
   * leave the previous value in place.
   */
  public static float scale = 1;
  
  public CollageShapeSet() {
    
  }
  
    /**
     * Returns null when mode is false and type is not 1 to 9, and a set with an empty shapes list
     * when mode is true and type is not 1 to 9. Corners are computed in float, so a zero w or h
     * flattens every rectangle to a line.
     */
    public static CollageShapeSet create(int type, int w, int h, boolean mode) {
      CollageShapeSet shapeSet = null;
      
      if (mode == false) {
        if (type == 1) {
          // The shapes list assigned a few lines below replaces whatever the no-argument
          // TileShapeSet held, so only the groups built in this branch remain.
          shapeSet = new TileShapeSet();
          int[] tileResIds = {
              2131231486, 2131231492, 2131231491, 2131231495, 2131231503, 2131231504, 2131231505, 2131231506, 2131231507, 2131231508, 2131231509, 2131231510, 2131231496, 2131231497, 
              2131231498, 2131231499, 2131231500, 2131231501, 2131231502, 2131231485, 2131231487, 2131231488, 2131231493, 2131231494, 2131231489, 2131231512, 
              2131231513, 2131231511, 2131231490, 2131231514,
          };
          shapeSet.shapes = new ArrayList<ShapeGroup>();

          // Index 0 is a full-area rectangle with no items, so tileResIds[i] ends up in
          // shapes.get(i + 1), giving 31 groups for the 30 ids.
          ArrayList<PointF[]> polygons0 = new ArrayList<PointF[]>();
          polygons0.add(new PointF[] {new PointF(0, 0), new PointF(0, h), new PointF(w, h), new PointF(w, 0)});
          ShapeGroup group0 = new ShapeGroup(polygons0);
          shapeSet.shapes.add(group0);
          
          // one full-size group per tile resource
          for (int i = 0; i < tileResIds.length; i++) {
            int pieceResId = tileResIds[i];
            ArrayList<PointF[]> polygons = new ArrayList<PointF[]>();
            polygons.add(new PointF[] {new PointF(0, 0), new PointF(0, h), new PointF(w, h), new PointF(w, 0)});
            ShapeGroup group = new ShapeGroup(polygons);
            // The single item pairs kind 0 with the id. It is the only difference between these
            // groups, since every polygon is the same w×h rectangle.
            group.items.add(new ResourceRef(0, pieceResId));
            shapeSet.shapes.add(group);
          }
        } else if (type == 2) {
          // Types 2 to 9 are built entirely by the subclass constructors; this method touches
          // neither shapes nor scale for them.
          shapeSet = new TileShapeSet(w, h);
        } else if (type == 3) {
          shapeSet = new ShapeSet(w, h);
        } else if (type == 4) {
          shapeSet = new ShapeTiles(w, h);
        } else if (type == 5) {
          shapeSet = new PuzzleShapeSet(w, h);
        } else if (type == 6) {
          shapeSet = new CatSet(w, h);
        } else if (type == 7) {
          shapeSet = new BirdSet(w, h);
        } else if (type == 8) {
          shapeSet = new SailboatSet(w, h);
        } else if (type == 9) {
          shapeSet = new MosaicTileLayout(w, h);
        }
      } else {
          // Mode true always returns a plain CollageShapeSet, never a subclass.
          shapeSet = new CollageShapeSet();
          shapeSet.shapes = new ArrayList<ShapeGroup>();
          // All twelve groups are built on every call, even though only one is kept. The switch
          // refers to positions in this list, so reordering the adds changes which layout each
          // type gets.
          ArrayList<ShapeGroup> shapeGroups = new ArrayList<ShapeGroup>();
          
          ArrayList<PointF[]> polygons0 = new ArrayList<PointF[]>();
          polygons0.add(new PointF[] {new PointF(0,0), new PointF(0,h), new PointF(w,h), new PointF(w,0)});
          ShapeGroup group0 = new ShapeGroup(polygons0);
          shapeGroups.add(group0);
          
          ArrayList<PointF[]> polygons1 = new ArrayList<PointF[]>();
          // Left and right halves. The 1.f factor forces float arithmetic: with w = 5 the split
          // lands at 2.5 rather than the integer 2, so the halves meet exactly.
          polygons1.add(new PointF[] {new PointF(0,h), new PointF(1.f*w/2.f,h), new PointF(1.f*w/2.f,0), new PointF(0,0)});
          polygons1.add(new PointF[] {new PointF(1.f*w/2.f,0), new PointF(w,0), new PointF(w,h), new PointF(1.f*w/2.f, h)});
          ShapeGroup group1 = new ShapeGroup(polygons1);
          shapeGroups.add(group1);
          
          ArrayList<PointF[]> polygons2 = new ArrayList<PointF[]>();
          // Halves split at h/2 along y, used for type 2 when the area is taller than it is wide.
          polygons2.add(new PointF[] {new PointF(0,h), new PointF(0,1.f*h/2.f), new PointF(w,1.f*h/2.f), new PointF(w,h)});
          polygons2.add(new PointF[] {new PointF(0,1.f*h/2.f), new PointF(0,0), new PointF(w,0), new PointF(w,1.f*h/2.f)});
          
          ShapeGroup group2 = new ShapeGroup(polygons2);
          shapeGroups.add(group2);

          ArrayList<PointF[]> polygons3 = new ArrayList<PointF[]>();
          // A centred rectangle from w/5 to 4w/5 reaching 3h/5, plus two halves starting at 2h/5.
          // With w = 500 and h = 1000, the first spans x 100–400, y 0–600 and the other two span y
          // 400–1000, so all three share the 400–600 band.
          polygons3.add(new PointF[] {new PointF(1.f/5*w, 3.f/5*h), new PointF(4.f/5*w, 3.f/5*h), new PointF(4.f/5*w, 0), new PointF(1.f/5*w, 0)});
          polygons3.add(new PointF[] {new PointF(0, h), new PointF(1.f*w/2, h), new PointF(1.f*w/2, 2.f/5*h), new PointF(0, 2.f/5*h)});
          polygons3.add(new PointF[] {new PointF(1.f*w/2, h), new PointF(w, h), new PointF(w, 2.f/5*h), new PointF(1.f*w/2, 2.f/5*h)});
          
          ShapeGroup group3 = new ShapeGroup(polygons3);
          shapeGroups.add(group3);
          
          ArrayList<PointF[]> polygons4 = new ArrayList<PointF[]>();
          // Four quadrants cut at w/2 and h/2, listed as x 0–w/2 with y 0–h/2, then y h/2–h, then
          // x w/2–w with y 0–h/2, then y h/2–h.
          polygons4.add(new PointF[] {new PointF(0, 1.f*h/2.f), new PointF(1.f*w/2.f, 1.f*h/2.f), new PointF(1.f*w/2, 0), new PointF(0, 0)});
          polygons4.add(new PointF[] {new PointF(0, h), new PointF(1.f*w/2, h), new PointF(1.f*w/2, 1.f*h/2), new PointF(0, 1.f*h/2)});
          polygons4.add(new PointF[] {new PointF(1.f*w/2, 1.f*h/2), new PointF(w, 1.f*h/2), new PointF(w, 0), new PointF(1.f*w/2, 0)});
          polygons4.add(new PointF[] {new PointF(1.f*w/2, h), new PointF(1.f*w/2, 1.f*h/2), new PointF(w, 1.f*h/2), new PointF(w, h)});
          
         ShapeGroup group4 = new ShapeGroup(polygons4);
         shapeGroups.add(group4);
         
         ArrayList<PointF[]> polygons5 = new ArrayList<PointF[]>();
         polygons5.add(new PointF[] {new PointF(0, 1.f*h/2.f), new PointF(1.f*w/2.f, 1.f*h/2.f), new PointF(1.f*w/2, 0), new PointF(0, 0)});
         polygons5.add(new PointF[] {new PointF(0, h), new PointF(1.f*w/2, h), new PointF(1.f*w/2, 1.f*h/2), new PointF(0, 1.f*h/2)});
         polygons5.add(new PointF[] {new PointF(1.f*w/2, 1.f*h/2), new PointF(w, 1.f*h/2), new PointF(w, 0), new PointF(1.f*w/2, 0)});
         polygons5.add(new PointF[] {new PointF(1.f*w/2, h), new PointF(1.f*w/2, 1.f*h/2), new PointF(w, 1.f*h/2), new PointF(w, h)});
         // The same quadrants plus a centred rectangle from w/4 to 3w/4 and h/4 to 3h/4 that
         // overlaps all four. With w = h = 800 it spans 200–600 on both axes.
         polygons5.add(new PointF[] {new PointF(1.f*w/4, 1.f*h/4), new PointF(1.f*w/4, 3.f*h/4), new PointF(3.f*w/4, 3.f*h/4), new PointF(3.f*w/4, 1.f*h/4)});

         ShapeGroup group5 = new ShapeGroup(polygons5);
         // Index 4 is the centred fifth polygon, which is within the five-polygon range the setter
         // checks. No other group sets an index, so theirs stay -1.
         group5.setActiveIndex(4);
         shapeGroups.add(group5);

         ArrayList<PointF[]> polygons6 = new ArrayList<PointF[]>();
         // Two columns by three rows, cut at w/2, h/3 and 2h/3.
         polygons6.add(new PointF[] {new PointF(0, h), new PointF(0, 2.f/3*h), new PointF(1.f*w/2, 2.f/3*h), new PointF(1.f*w/2, h)});
         polygons6.add(new PointF[] {new PointF(1.f*w/2, h), new PointF(w, h), new PointF(w, 2.f/3*h), new PointF(1.f*w/2, 2.f/3*h)});
         polygons6.add(new PointF[] {new PointF(0, 2.f/3*h), new PointF(0, 1.f/3*h), new PointF(1.f*w/2, 1.f/3*h), new PointF(1.f*w/2, 2.f/3*h)});
         polygons6.add(new PointF[] {new PointF(1.f*w/2, 1.f/3*h), new PointF(w, 1.f/3*h), new PointF(w, 2.f/3*h), new PointF(1.f*w/2, 2.f/3*h)});
         polygons6.add(new PointF[] {new PointF(0, 1.f/3*h), new PointF(0, 0), new PointF(1.f*w/2, 0), new PointF(1.f*w/2, 1.f/3*h)});
         polygons6.add(new PointF[] {new PointF(w, 1.f/3*h), new PointF(w, 0), new PointF(1.f*w/2, 0), new PointF(1.f*w/2, 1.f/3*h)});
         
         ShapeGroup group6 = new ShapeGroup(polygons6);
         shapeGroups.add(group6);
         
         ArrayList<PointF[]> polygons7 = new ArrayList<PointF[]>();
         // Three columns by two rows, cut at w/3, 2w/3 and h/2.
         polygons7.add(new PointF[] {new PointF(0, h), new PointF(0, 1.f*h/2), new PointF(1.f/3*w, 1.f*h/2), new PointF(1.f/3*w, h)});
         polygons7.add(new PointF[] {new PointF(0, 1.f*h/2), new PointF(0, 0), new PointF(1.f/3*w, 0), new PointF(1.f/3*w, 1.f*h/2)});
         polygons7.add(new PointF[] {new PointF(1.f/3*w, 0), new PointF(2.f/3*w, 0), new PointF(2.f/3*w, 1.f*h/2), new PointF(1.f/3*w, 1.f*h/2)});
         polygons7.add(new PointF[] {new PointF(1.f/3*w, h), new PointF(2.f/3*w, h), new PointF(2.f/3*w, 1.f*h/2), new PointF(1.f/3*w, 1.f*h/2)});
         polygons7.add(new PointF[] {new PointF(2.f/3*w, 0), new PointF(w, 0), new PointF(w, 1.f*h/2), new PointF(2.f/3*w, 1.f*h/2)});
         polygons7.add(new PointF[] {new PointF(w, 1.f*h/2), new PointF(w, h), new PointF(2.f/3*w, h), new PointF(2.f/3*w, 1.f*h/2)});
         
         ShapeGroup group7 = new ShapeGroup(polygons7);
         shapeGroups.add(group7);
         
         ArrayList<PointF[]> polygons8 = new ArrayList<PointF[]>();
         // Group 6's six cells again, with group 5's centred overlay appended as the seventh
         // polygon. Unlike group 5, its active index is left at -1.
         polygons8.add(new PointF[] {new PointF(0, h), new PointF(0, 2.f/3*h), new PointF(1.f*w/2, 2.f/3*h), new PointF(1.f*w/2, h)});
         polygons8.add(new PointF[] {new PointF(1.f*w/2, h), new PointF(w, h), new PointF(w, 2.f/3*h), new PointF(1.f*w/2, 2.f/3*h)});
         polygons8.add(new PointF[] {new PointF(0, 2.f/3*h), new PointF(0, 1.f/3*h), new PointF(1.f*w/2, 1.f/3*h), new PointF(1.f*w/2, 2.f/3*h)});
         polygons8.add(new PointF[] {new PointF(1.f*w/2, 1.f/3*h), new PointF(w, 1.f/3*h), new PointF(w, 2.f/3*h), new PointF(1.f*w/2, 2.f/3*h)});
         polygons8.add(new PointF[] {new PointF(0, 1.f/3*h), new PointF(0, 0), new PointF(1.f*w/2, 0), new PointF(1.f*w/2, 1.f/3*h)});
         polygons8.add(new PointF[] {new PointF(w, 1.f/3*h), new PointF(w, 0), new PointF(1.f*w/2, 0), new PointF(1.f*w/2, 1.f/3*h)});
         polygons8.add(new PointF[] {new PointF(1.f*w/4, 1.f*h/4), new PointF(1.f*w/4, 3.f*h/4), new PointF(3.f*w/4, 3.f*h/4), new PointF(3.f*w/4, 1.f*h/4)});
         ShapeGroup group8 = new ShapeGroup(polygons8);
         shapeGroups.add(group8);
         
         ArrayList<PointF[]> polygons9 = new ArrayList<PointF[]>();
         polygons9.add(new PointF[] {new PointF(0, h), new PointF(0, 1.f*h/2), new PointF(1.f/3*w, 1.f*h/2), new PointF(1.f/3*w, h)});
         polygons9.add(new PointF[] {new PointF(0, 1.f*h/2), new PointF(0, 0), new PointF(1.f/3*w, 0), new PointF(1.f/3*w, 1.f*h/2)});
         polygons9.add(new PointF[] {new PointF(1.f/3*w, 0), new PointF(2.f/3*w, 0), new PointF(2.f/3*w, 1.f*h/2), new PointF(1.f/3*w, 1.f*h/2)});
         polygons9.add(new PointF[] {new PointF(1.f/3*w, h), new PointF(2.f/3*w, h), new PointF(2.f/3*w, 1.f*h/2), new PointF(1.f/3*w, 1.f*h/2)});
         polygons9.add(new PointF[] {new PointF(2.f/3*w, 0), new PointF(w, 0), new PointF(w, 1.f*h/2), new PointF(2.f/3*w, 1.f*h/2)});
         polygons9.add(new PointF[] {new PointF(w, 1.f*h/2), new PointF(w, h), new PointF(2.f/3*w, h), new PointF(2.f/3*w, 1.f*h/2)});
         polygons9.add(new PointF[] {new PointF(1.f*w/4, 1.f*h/4), new PointF(1.f*w/4, 3.f*h/4), new PointF(3.f*w/4, 3.f*h/4), new PointF(3.f*w/4, 1.f*h/4)});
         ShapeGroup group9 = new ShapeGroup(polygons9);
         shapeGroups.add(group9);

         ArrayList<PointF[]> polygons10 = new ArrayList<PointF[]>();
         // Eight rectangles around the centre. The corner squares are 0.4w by 0.4h, the middles
         // along y = 0 and y = h span 0.3w to 0.7w and reach 0.45h from their edge, and the
         // middles along x = 0 and x = w span 0.3h to 0.7h and reach 0.45w in. With w = h = 1000,
         // the y = 0 row spans 0–400, 300–700 and 600–1000, so neighbours overlap by 100, and the
         // square 450–550 on both axes is covered by none of them.
         polygons10.add(new PointF[] {new PointF(0, 0.4f*h), new PointF(0, 0), new PointF(0.4f*w, 0), new PointF(0.4f*w, 0.4f*h)});
         polygons10.add(new PointF[] {new PointF(0.3f*w, 0.45f*h), new PointF(0.7f*w, 0.45f*h), new PointF(0.7f*w, 0), new PointF(0.3f*w, 0)});
         polygons10.add(new PointF[] {new PointF(0.6f*w, 0), new PointF(w, 0), new PointF(w, 0.4f*h), new PointF(0.6f*w, 0.4f*h)});
         polygons10.add(new PointF[] {new PointF(0, 0.7f*h), new PointF(0, 0.3f*h), new PointF(0.45f*w, 0.3f*h), new PointF(0.45f*w, 0.7f*h)});
         polygons10.add(new PointF[] {new PointF(0, h), new PointF(0, 0.6f*h), new PointF(0.4f*w, 0.6f*h), new PointF(0.4f*w, h)});
         polygons10.add(new PointF[] {new PointF(0.3f*w, 0.55f*h), new PointF(0.7f*w, 0.55f*h), new PointF(0.7f*w, h), new PointF(0.3f*w, h)});
         polygons10.add(new PointF[] {new PointF(0.6f*w, 0.6f*h), new PointF(w, 0.6f*h), new PointF(w, h), new PointF(0.6f*w, h)});
         polygons10.add(new PointF[] {new PointF(0.55f*w, 0.7f*h), new PointF(0.55f*w, 0.3f*h), new PointF(w, 0.3f*h), new PointF(w, 0.7f*h)});
         ShapeGroup group10 = new ShapeGroup(polygons10);
         shapeGroups.add(group10);

         ArrayList<PointF[]> polygons11 = new ArrayList<PointF[]>();
         // A three-by-three grid cut at thirds of each side. The cells are listed as the y 0–h/3
         // row, the middle cell at x = 0, the y 2h/3–h row, the middle cell at x = w, and the
         // centre cell last at index 8.
         polygons11.add(new PointF[] {new PointF(0, 1.f/3*h), new PointF(0, 0), new PointF(1.f/3*w, 0), new PointF(1.f/3*w, 1.f/3*h)});
         polygons11.add(new PointF[] {new PointF(1.f/3*w, 1.f/3*h), new PointF(2.f/3*w, 1.f/3*h), new PointF(2.f/3*w, 0), new PointF(1.f/3*w, 0)});
         polygons11.add(new PointF[] {new PointF(2.f/3*w, 0), new PointF(w, 0), new PointF(w, 1.f/3*h), new PointF(2.f/3*w, 1.f/3*h)});
         polygons11.add(new PointF[] {new PointF(0, 2.f/3*h), new PointF(0, 1.f/3*h), new PointF(1.f/3*w, 1.f/3*h), new PointF(1.f/3*w, 2.f/3*h)});
         polygons11.add(new PointF[] {new PointF(0, h), new PointF(0, 2.f/3*h), new PointF(1.f/3*w, 2.f/3*h), new PointF(1.f/3*w, h)});
         polygons11.add(new PointF[] {new PointF(1.f/3*w, 2.f/3*h), new PointF(2.f/3*w, 2.f/3*h), new PointF(2.f/3*w, h), new PointF(1.f/3*w, h)});
         polygons11.add(new PointF[] {new PointF(2.f/3*w, 2.f/3*h), new PointF(w, 2.f/3*h), new PointF(w, h), new PointF(2.f/3*w, h)});
         polygons11.add(new PointF[] {new PointF(2.f/3*w, 2.f/3*h), new PointF(2.f/3*w, 1.f/3*h), new PointF(w, 1.f/3*h), new PointF(w, 2.f/3*h)});
         polygons11.add(new PointF[] {new PointF(2.f/3*w, 2.f/3*h), new PointF(2.f/3*w, 1.f/3*h), new PointF(1.f/3*w, 1.f/3*h), new PointF(1.f/3*w, 2.f/3*h)});
         ShapeGroup group11 = new ShapeGroup(polygons11);
         shapeGroups.add(group11);

         // pick the layout for the type; some types use another layout in portrait
         switch (type) {
          // Type 1 keeps the single full-area group and is the only type scaled to 0.7.
          case 1:
            shapeSet.shapes.add(shapeGroups.get(0));
            scale = 0.7f;
            break;
          case 2:
            // The h > w test is strict, so a square area takes group 1's side-by-side halves. Only
            // areas taller than they are wide get group 2's halves split along y.
            if (h > w) shapeSet.shapes.add(shapeGroups.get(2));
            else shapeSet.shapes.add(shapeGroups.get(1));

            scale = 1;
            break;
          case 3:
            shapeSet.shapes.add(shapeGroups.get(3));

            scale = 0.95f;
            break;
          case 4:
            shapeSet.shapes.add(shapeGroups.get(4));
            scale = 1;
            break;
          case 5:
            shapeSet.shapes.add(shapeGroups.get(5));
            scale = .95f;
            break;
          case 6:
            // A tall area gets two columns by three rows, and a square or wide one gets three
            // columns by two rows.
            if (h > w)
              shapeSet.shapes.add(shapeGroups.get(6));
            else
              shapeSet.shapes.add(shapeGroups.get(7));
            scale = 1;
            break;
          case 7:
            // Same orientation rule as type 6, using the versions with the centred overlay added.
            if (h > w)
              shapeSet.shapes.add(shapeGroups.get(8));
            else
              shapeSet.shapes.add(shapeGroups.get(9));
            scale = 1;
            break;
          case 8:
            // Types 8 and 9 ignore orientation and use the eight-rectangle ring and the
            // three-by-three grid.
            shapeSet.shapes.add(shapeGroups.get(10));
            scale = 1;
            break;
          case 9:
            shapeSet.shapes.add(shapeGroups.get(11));
            scale = 1;
            break;
          }
      }

      // Null here means mode was false and type was not 1 to 9, so callers must check before
      // reading shapes.
      return shapeSet;
    }

}
