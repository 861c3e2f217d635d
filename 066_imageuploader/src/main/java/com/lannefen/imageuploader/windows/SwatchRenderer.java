/*
 * Turns a semicolon-separated list of quality levels into QualityLevelInfo objects, and picks one
 * color per level by how an image of a given size compares with it. It also paints such colors as
 * a vertical column of small swatches inside a bordered box. chooseColors returns a list of Colors
 * in the form drawSwatches takes. Sizes come either from fixed 6-pixel cells or, with
 * fittedSwatchesEnabled, from fitSwatchSize. That method rewrites the static cellSize that the
 * fitted drawing path reads, and drawSwatchesInBounds calls it just before placing cells.
 */
package com.lannefen.imageuploader.windows;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.propertymanagement.PropertySet;
import com.lannefen.imageuploader.tools.RectangleBounds;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;

public final class SwatchRenderer {
    // Height of one swatch cell; recomputed by fitSwatchSize.
    public static int cellSize=6;
    
    /**
     * Expects entries like "Print,1800,1200,1.5;Screen,800,600,2". Each item needs exactly four
     * comma-separated parts, and items with another count or an unparseable number are skipped
     * silently. Returns an empty list when the feature is off or the string is null or empty;
     * names cannot contain commas or semicolons.
     */
    public static final ArrayList parseEntries(String entries){
        ArrayList result=new ArrayList();      
        if(!FeatureFlags.qualityLevelsEnabled || entries==null || entries.length()<1)
            return result;
        
        String[] items=entries.split(";");        
        for(int i=0;i<items.length;i++){
            String currentItem=items[i];
            String[] subItems=currentItem.split(",");
            
            if(subItems.length!=4)
                continue;

            String name=subItems[0];
            String widthString=subItems[1];
            String heightString=subItems[2];
            String factorString=subItems[3];
            int width;
            int height;
            float factor;
            
            try{
                width=Integer.parseInt(widthString);
                height=Integer.parseInt(heightString);
                factor=Float.parseFloat(factorString);
            }
            catch(Exception ex){
                continue;
            }
            
            QualityLevelInfo qualityInfo=new QualityLevelInfo();
            qualityInfo.name=name;
            qualityInfo.width=width;
            qualityInfo.height=height;
            qualityInfo.scale=factor;
            
            result.add(qualityInfo);
        }
        
        return result;      
    }
    
    public static final void drawSwatches(Graphics g, int x, int y, PropertySet settings, ArrayList swatches){
        drawSwatchesInBounds(g, x, y, settings, swatches, null, null);
    }
    
    public static final void drawSwatchesInBounds(Graphics g, int x, int y, PropertySet settings, ArrayList swatches, RectangleBounds swatchesBounds, RectangleBounds drawingAreaBounds){        
        Dimension swatchesDimension=null;

        // With fitting on, a column count below 1 draws nothing, and exactly 1 falls through to
        // the fixed-size layout.
        if(FeatureFlags.fittedSwatchesEnabled && settings.getColumnCount()<1)
            return;

        if(FeatureFlags.fittedSwatchesEnabled && settings.getColumnCount()>1){
            // The column count is passed to fitSwatchSize as the available width; a null result,
            // meaning cells would be too small, draws nothing.
            swatchesDimension=fitSwatchSize(swatches.size(),settings.getColumnCount());
            
            if(swatchesDimension==null)
                return;
            
            // When both bounds are given, the box is skipped if its top lies above
            // drawingAreaBounds.y or its bottom would pass swatchesBounds.y.
            if(swatchesBounds!=null && drawingAreaBounds!=null &&
               (y<drawingAreaBounds.y || y+swatchesDimension.height>swatchesBounds.y))
                return;
            
            int verticalSpaceBetweenCells=1;

            int margin=1;

            // The outer rectangle is painted in the border color, then shrunk by one pixel on each
            // side and filled, leaving a one-pixel border.
            RectangleBounds borderBounds=new RectangleBounds(x,y,x+swatchesDimension.width,y+swatchesDimension.height);
            g.setColor(settings.getBorderColor());
            g.fillRect(borderBounds.x, borderBounds.y, borderBounds.width, borderBounds.height);
            borderBounds.deflate(margin,margin,margin,margin);
            g.setColor(settings.getFillColor());
            g.fillRect(borderBounds.x, borderBounds.y, borderBounds.width, borderBounds.height);

            for(int i=0 ;i<swatches.size();i++){
                RectangleBounds swatchBounds=new RectangleBounds();
                // Each cell is 9 pixels wide and starts 2 pixels inside the box, with
                // cellSize-high rows one pixel apart. Cells go top to bottom while colors are read
                // from the end of the list, so the last color is drawn at the top.
                swatchBounds.setEdges(x+margin+1, y+margin+1+i*(verticalSpaceBetweenCells+cellSize), x+margin+1+9, y+margin+1+i*(verticalSpaceBetweenCells+cellSize)+cellSize);
                g.setColor((Color)swatches.get(swatches.size()-i-1));
                g.fillRect(swatchBounds.x, swatchBounds.y, swatchBounds.width, swatchBounds.height);
            }

            return;
        }
        
        swatchesDimension=getSwatchDimension(swatches.size());
        
        RectangleBounds borderBounds=new RectangleBounds(x,y,x+swatchesDimension.width,y+swatchesDimension.height);
        g.setColor(settings.getBorderColor());
        g.fillRect(borderBounds.x, borderBounds.y, borderBounds.width, borderBounds.height);
        borderBounds.deflate(1,1,1,1);
        g.setColor(settings.getFillColor());
        g.fillRect(borderBounds.x, borderBounds.y, borderBounds.width, borderBounds.height);
        
        for(int i=0 ;i<swatches.size();i++){
            RectangleBounds swatchBounds=new RectangleBounds();
            // Same layout as the fitted path, with fixed 6-pixel cells on a 7-pixel pitch.
            swatchBounds.setEdges(x+1+1, y+1+1+i*7, x+1+1+9, y+1+1+i*7+6);
            g.setColor((Color)swatches.get(swatches.size()-i-1));
            g.fillRect(swatchBounds.x, swatchBounds.y, swatchBounds.width, swatchBounds.height);
        }
    }
    
    public static final Dimension fitSwatchSize(int colorCount, int swatchesAreaWidth){
        if(FeatureFlags.fittedSwatchesEnabled && swatchesAreaWidth>1){
            int margin=1;
            int borderWidths=2;
            int spaceBetweenDots=1*(colorCount-1);
            int verticalSpaceBetweenCells=1;
            // Example: 3 colors and width 20 give spaceBetweenDots 2 and cellSize (20-2-2-2)/3 =
            // 4, then height 3+5*2+4+1 = 18, so the box is 13x18; a cellSize of 1 or less returns
            // null.
            cellSize=(swatchesAreaWidth-borderWidths-2*margin-spaceBetweenDots)/Math.max(1, colorCount);
            
            if(cellSize<=1)
                return null;
            
            int height=3+(cellSize+verticalSpaceBetweenCells)*(colorCount-1)+cellSize+1;
            Dimension swatchesDimension=new Dimension(13,height);
            return swatchesDimension;
        }
        
        return getSwatchDimension(colorCount);
    }
    
    public static final Dimension getSwatchDimension(int colorCount){        
        // Example: 3 colors give 3+14+6+1 = 24, a 13x24 box.
        int height=3+7*(colorCount-1)+6+1;              
        Dimension swatchesDimension=new Dimension(13,height);
        return swatchesDimension;
    }
    
    public static final ArrayList chooseColors(Color colorLowQuality, Color colorMediumQuality, Color colorHighQuality, ArrayList segments, int width, int height){
        ArrayList result=new ArrayList();
        
        for(int i=0;i<segments.size();i++){
            QualityLevelInfo level=(QualityLevelInfo) segments.get(i);
            
            int levelWidth=level.width;
            int levelHeight=level.height;
            
            // Both the level and the image are turned landscape, so sizes compare long side to
            // long side. The swapped image width and height stay swapped for later levels, which
            // gives the same result.
            if(levelWidth<levelHeight){                
                int tempWidth=levelWidth;
                levelWidth=levelHeight;
                levelHeight=tempWidth;
            }
            
            if(width<height){                
                int tempWidth=width;
                width=height;
                height=tempWidth;
            }
            
            Color color;
            
            // High when the image covers the level as is. Medium when scaling by level.scale
            // covers it, e.g. level 1800x1200 at 1.5 and image 1200x1000 round to 1800 and 1500.
            // Otherwise low.
            if(width>=levelWidth && height>=levelHeight)
                color=colorHighQuality;
            else{
                if(Math.round((double)width*level.scale)>=levelWidth && Math.round((double)height*level.scale)>=levelHeight)
                    color=colorMediumQuality;
                else
                    color=colorLowQuality; 
            }
            
            result.add(color);
        }
        
        return result;
    }    
}
