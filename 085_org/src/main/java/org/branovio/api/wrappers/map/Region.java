/*
 * Wraps a client-side region object and reads its width, height, object array and 3-D tile array
 * through FieldValue handles looked up by field name. The constructor fetches the four handles
 * once, using names built by the static initializer. getTiles caches the raw tile array.
 * getTileReferences and getRegionTiles then convert it level by level into TileReference and Tile
 * arrays of the same shape.
 */
package org.branovio.api.wrappers.map;

import java.util.List;

import org.branovio.api.Client;
import org.branovio.api.methods.map.Tile;
import org.branovio.api.wrappers.cache.nodes.CacheNode;
import org.branovio.api.wrappers.interactive.SceneObject;
import org.branovio.core.Instance;
import org.branovio.core._7._0.FieldValue;

public class Region
{
  private final Client client;
  private final Object reference;
  final FieldValue<Object[]> objectsRef;
  private final FieldValue<Object[][][]> tilesRef;
  private final FieldValue<Integer> regionWidthRef;
  private final FieldValue<Integer> regionHeightRef;
  /**
   * Holds the first non-null tile array read from tilesRef and is never cleared, so this Region
   * keeps returning that same array afterwards.
   */
  private Object[][][] cachedTiles;
  
  public Region(Client client, Object reference)
  {
    cachedTiles = null;
    
    this.client = client;
    this.reference = reference;
    Instance instance = client.getInstance();
    
    // Index mapping into names: 0 is width, 1 is objects, 2 is tiles and 3 is height.
    regionHeightRef = instance.getFieldStorage().getField(names[3], reference);
    regionWidthRef = instance.getFieldStorage().getField(names[0], reference);
    objectsRef = instance.getFieldStorage().getField(names[1], reference);
    tilesRef = instance.getFieldStorage().getField(names[2], reference);
  }
  
  private static final String[] names;
  /**
   * Runs once at class initialization, before any constructor reads names. Each character is XORed
   * with key[i % 5], so the character at position 7 uses key[2], which is 61.
   */
  static
  {
    String[] encoded = { "", "", "", "" };
    int[] key = { 32, 71, 61, 47, 70 };
    names = new String[encoded.length];
    for (int index = 0; index < encoded.length; index++)
    {
      char[] cryptData = encoded[index].toCharArray();
      for (int i = 0; i < cryptData.length; i++) {
        cryptData[i] = ((char)(cryptData[i] ^ key[i % key.length]));
      }
      names[index] = new String(cryptData).intern();
    }
  }
  
  public List<SceneObject> getObjects()
  {
    int plane = client.getPlane();
    // Local tile coordinates are the player's world coordinates minus the client's base offsets.
    int x = client.getLocalPlayer().getX() - client.getBaseX();
    int y = client.getLocalPlayer().getY() - client.getBaseY();
    // walks the node list of the tile east of the local player; nothing is collected
    CacheNode current = (CacheNode)client.getGroundItems()[plane][x + 1][y].getNext();
    while (current != null)
    {
      current.getReference();
      current = current.getPrevious();
    }
    return null;
  }
  

  public Object[][][] getTiles()
  {
    // A null read is not stored, so later calls retry tilesRef until it yields an array.
    return cachedTiles == null ? (cachedTiles = tilesRef.get()) : cachedTiles;
  }
  

  public TileReference[][][] getTileReferences()
  {
    // Reads tiles through client.getRegion(), so the result follows whichever region the client
    // returns, not necessarily this instance.
    Object[][][] tiles = client.getRegion().getTiles();
    TileReference[][][] references = new TileReference[tiles.length][][];
    for (int i = tiles.length - 1; i >= 0; i--)
    {
      references[i] = new TileReference[tiles[i].length][];
      for (int j = tiles[i].length - 1; j >= 0; j--)
      {
        references[i][j] = new TileReference[tiles[i][j].length];
        for (int k = tiles[i][j].length - 1; k >= 0; k--)
        {
          Object refer = tiles[i][j][k];
          // Null tiles stay as null slots, while every inner array keeps the length of its source
          // array.
          if (refer != null)
          {
            TileReference reference = new TileReference(client, refer);
            references[i][j][k] = reference;
          }
        }
      }
    }
    return references;
  }
  

  public Tile[][][] getRegionTiles()
  {
    // The result has the same shape as the reference array, and a slot stays null wherever the
    // reference was null.
    TileReference[][][] tileReferences = getTileReferences();
    Tile[][][] tiles = new Tile[tileReferences.length][][];
    for (int i = tileReferences.length - 1; i >= 0; i--)
    {
      tiles[i] = new Tile[tileReferences[i].length][];
      for (int j = tileReferences[i].length - 1; j >= 0; j--)
      {
        tiles[i][j] = new Tile[tileReferences[i][j].length];
        for (int k = tileReferences[i][j].length - 1; k >= 0; k--)
        {
          TileReference reference = tileReferences[i][j][k];
          if (reference != null)
          {
            Tile realTile = reference.getTile();
            tiles[i][j][k] = realTile;
          }
        }
      }
    }
    return tiles;
  }
  
  public int getRegionWidth()
  {
    // Unboxing throws NullPointerException if the field read returns null.
    return regionWidthRef.get().intValue();
  }
  
  public int getRegionHeight()
  {
    return regionHeightRef.get().intValue();
  }
  
  public Object getReference()
  {
    return reference;
  }
}
