/*
 * Wraps one tile object from the game client and reads its members by reflection. The constructor
 * looks up a FieldValue handle for each member, using names from the static string table, and
 * binds each handle to the wrapped reference. The getters then read through those handles and
 * build client wrappers for what sits on the tile: scene objects, walls, floor decorations,
 * boundaries and the item layer. Grid offsets plus the client's base coordinates give a world
 * Tile, and grid offsets plus the plane index the client's collision maps.
 */
package org.branovio.api.wrappers.map;

import java.util.ArrayList;
import java.util.List;

import org.apache.tools.ant.ProjectComponent;
import org.branovio.api.Client;
import org.branovio.api.methods.MethodProvider;
import org.branovio.api.methods.MethodProvider;
import org.branovio.api.methods.map.Tile;
import org.branovio.api.wrappers.interactive.BoundaryObject;
import org.branovio.api.wrappers.interactive.FloorDecoration;
import org.branovio.api.wrappers.interactive.GameObject;
import org.branovio.api.wrappers.interactive.SceneObject;
import org.branovio.api.wrappers.interactive.WallObject;
import org.branovio.api.wrappers.items.ItemLayer;
import org.branovio.core.Instance;
import org.branovio.core._7._0.FieldValue;

public class TileReference {
   private final Client client;
   private final Instance instance;
   private final Object reference;
   /**
    * Each handle below is bound to the wrapped reference at construction, so the getters only call
    * get() on it and repeat no lookups.
    */
   private final FieldValue<Object> floorDecorationField;
   private final FieldValue<Object> boundaryField;
   private final FieldValue<Integer> plane;
   private final FieldValue<Object[]> objectsField;
   private final FieldValue<Object> wallField;
   private final FieldValue<Integer> gridXField;
   private final FieldValue<Integer> gridYField;
   private final FieldValue<ItemLayer> itemLayerField;
   // Control flag; when set, most null and range checks are bypassed.
   public static boolean skipChecks;
   private static final String[] strings;

   static {
      String[] table = new String[9];
      String[] target = table;
      int index = 0;
      String encoded = "";
      int state = -1;

      outer:
      while (true) {
         int current = state;
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int pos = 0;
         int limit = length;
         char[] buffer = chars;
         int decoded;
         if (length <= 1) {
            decoded = 0;
         } else {
            decoded = 1;
         }

         while (true) {
            if (decoded == 0) {
               char[] work = buffer;
               int at = pos;
               while (true) {
                  char c = work[at];
                  int key;
                  // The XOR key cycles with the character position modulo 5, so characters five
                  // places apart share a key.
                  switch (pos % 5) {
                     case 0:
                        key = 2;
                        break;
                     case 1:
                        key = 14;
                        break;
                     case 2:
                        key = 100;
                        break;
                     case 3:
                        key = 112;
                        break;
                     default:
                        key = 41;
                        break;
                  }
                  work[at] = (char) (c ^ key);
                  pos++;
                  if (limit != 0) {
                     break;
                  }
                  work = buffer;
                  at = limit;
               }
               decoded = 1;
               continue;
            }

            // A string is complete once pos reaches limit; it is interned and stored, and the
            // switch then picks the next slot and state.
            if (limit <= pos) {
               String value = new String(buffer).intern();
               switch (current) {
                  case 0:
                     target[index] = value;
                     target = table;
                     index = 2;
                     encoded = "";
                     state = 1;
                     continue outer;
                  case 1:
                     target[index] = value;
                     target = table;
                     index = 3;
                     encoded = "";
                     state = 2;
                     continue outer;
                  case 2:
                     target[index] = value;
                     target = table;
                     index = 4;
                     encoded = "";
                     state = 3;
                     continue outer;
                  case 3:
                     target[index] = value;
                     target = table;
                     index = 5;
                     encoded = "";
                     state = 4;
                     continue outer;
                  case 4:
                     target[index] = value;
                     target = table;
                     index = 6;
                     encoded = "";
                     state = 5;
                     continue outer;
                  case 5:
                     target[index] = value;
                     target = table;
                     index = 7;
                     encoded = "";
                     state = 6;
                     continue outer;
                  case 6:
                     target[index] = value;
                     target = table;
                     index = 8;
                     encoded = "";
                     state = 7;
                     continue outer;
                  case 7:
                     target[index] = value;
                     break outer;
                  default:
                     target[index] = value;
                     target = table;
                     index = 1;
                     encoded = "";
                     state = 0;
                     continue outer;
               }
            }
            decoded = 0;
         }
      }
      // Only the filled table is published, so every index from 0 to 8 used by the constructor and
      // getTile refers to a set slot.
      strings = table;
   }

   /**
    * The field storage of the client's Instance supplies each handle; the slot index fixes which
    * member each handle reads, so reordering the table would change every field.
    */
   public TileReference(Client client, Object reference) {
      boolean flag = skipChecks;
      this.reference = reference;
      this.client = client;
      this.instance = client.getInstance();
      this.floorDecorationField = this.instance.getFieldStorage().getField(strings[5], reference);
      this.boundaryField = this.instance.getFieldStorage().getField(strings[8], reference);
      this.plane = this.instance.getFieldStorage().getField(strings[6], reference);
      this.objectsField = this.instance.getFieldStorage().getField(strings[2], reference);
      this.wallField = this.instance.getFieldStorage().getField(strings[1], reference);
      this.gridXField = this.instance.getFieldStorage().getField(strings[4], reference);
      this.gridYField = this.instance.getFieldStorage().getField(strings[3], reference);
      this.itemLayerField = this.instance.getFieldStorage().getField(strings[7], reference);
      if (flag) {
         ProjectComponent._0_3++;
      }
   }

   public Object getReference() {
      return this.reference;
   }

   /**
    * Unlike the other getters, this one never checks for null and always returns a wrapper, even
    * when the item layer value is absent.
    */
   public ItemLayer getItemLayer() {
      return new ItemLayer(this.client, this.itemLayerField.get());
   }

   /**
    * The value is read twice through the handle: once for the null test and once to wrap it.
    */
   public FloorDecoration getFloorDecoration() {
      if (this.floorDecorationField.get() == null) {
         return null;
      }
      return new FloorDecoration(this.client, this.floorDecorationField.get());
   }

   /**
    * The list gathers the GameObject-class entries of the tile's object array first, then the
    * wall, floor decoration and boundary, so callers see them in that order.
    */
   public GameObject[] getObjects() {
      boolean flag = skipChecks;
      List<Object> objects = new ArrayList<>();

      Object source = this.reference;
      if (!flag) {
         // A missing tile reference gives an empty array rather than null, so callers can iterate
         // without a null check.
         if (source == null) {
            return new GameObject[0];
         }
         source = this.objectsField.get();
      }

      Object[] entries = (Object[]) source;
      int length = entries.length;
      int i = 0;
      while (i < length) {
         Object object = entries[i];
         if (!flag) {
            // Null slots are skipped, and only entries that are instances of the client's
            // game-object class get wrapped; any other object type in the array is left out.
            if (object != null) {
               boolean isGameObject = this.client.getMethodContext().getGameObjects().getGOClass().isInstance(object);
               if (!flag && isGameObject) {
                  objects.add(new SceneObject(this.client, object));
               }
            }
            i++;
         }
         if (flag) {
            break;
         }
      }

      // Each single-slot object is added only when both its wrapper and the reference inside it
      // are non-null.
      WallObject wallObject = this.getWallObject();
      Object wallRef = wallObject;
      if (flag || wallRef != null) {
         if (!flag) {
            wallRef = wallObject.getReference();
         }
         if (wallRef != null) {
            objects.add(wallObject);
         }
      }

      FloorDecoration floordec = this.getFloorDecoration();
      Object floorRef = floordec;
      if (flag || floorRef != null) {
         if (!flag) {
            floorRef = floordec.getReference();
         }
         if (floorRef != null) {
            objects.add(floordec);
         }
      }

      BoundaryObject boundaryObject = this.getBoundaryObject();
      Object boundaryRef = boundaryObject;
      if (flag || boundaryRef != null) {
         if (!flag) {
            boundaryRef = boundaryObject.getReference();
         }
         if (boundaryRef != null) {
            objects.add(boundaryObject);
         }
      }

      // The list is copied into an array sized exactly to the number of collected entries.
      return objects.toArray(new GameObject[objects.size()]);
   }

   /**
    * Returns null when the tile has no wall rather than a wrapper around null.
    */
   public WallObject getWallObject() {
      if (this.wallField.get() == null) {
         return null;
      }
      return new WallObject(this.client, this.wallField.get());
   }

   public BoundaryObject getBoundaryObject() {
      if (this.boundaryField.get() == null) {
         return null;
      }
      return new BoundaryObject(this.client, this.boundaryField.get());
   }

   /**
    * Yields -1 when the handle itself is null, and getTile and getFlags treat -1 as no position.
    */
   public int getGridX() {
      Object value = this.gridXField;
      if (!skipChecks) {
         if (value == null) {
            return -1;
         }
         value = this.gridXField.get();
      }
      return (Integer) value;
   }

   public int getGridY() {
      Object value = this.gridYField;
      if (!skipChecks) {
         if (value == null) {
            return -1;
         }
         value = this.gridYField.get();
      }
      return (Integer) value;
   }

   /**
    * Unboxes the plane value directly, so it must be present; getFlags uses it to index the
    * collision map array.
    */
   public int getZ() {
      return this.plane.get().intValue();
   }

   /**
    * World coordinates are the client's base plus the grid offset: with a base X of 3200 and a
    * grid X of 22 the tile's X is 3222.
    */
   public Tile getTile() {
      int x = this.getGridX();
      int y = this.getGridY();

      if (skipChecks) {
         return null;
      }
      if (x >= 0 && y >= 0) {
         return new Tile(this.client.getBaseX() + x, this.client.getBaseY() + y, this.getZ());
      }

      // A negative offset logs both offsets at debug level and yields null instead of a Tile.
      MethodProvider.log(MethodProvider.LogType.DEBUG, strings[0] + x + "" + y);
      return null;
   }

   /**
    * Returns 0 for a tile with a negative grid offset, so an unplaced tile reads as having no
    * collision flags.
    */
   public int getFlags() {
      boolean interrupted = skipChecks;
      int gridX = this.getGridX();
      int gridY = this.getGridY();

      if (interrupted) {
         return gridX;
      }
      if (gridX < 0) {
         return 0;
      }
      if (interrupted) {
         return gridY;
      }
      if (gridY < 0) {
         return 0;
      }
      // Flags are indexed by plane, then grid X, then grid Y, so both offsets must lie within the
      // bounds of that plane's flag array.
      return this.client.getCollisionMaps()[this.getZ()].getFlags()[gridX][gridY];
   }
}
