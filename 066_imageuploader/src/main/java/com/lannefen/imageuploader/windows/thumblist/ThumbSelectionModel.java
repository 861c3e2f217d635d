/*
 * Keeps the Swing selection state of DefaultListSelectionModel and mirrors each change onto the
 * ImageCollection items. Each interval method first updates the superclass, then walks the clamped
 * range calling setExpanded on the items, fires a value change, and with syncSelection also passes
 * the range to the collection. Item-level deselection is held back while the owning SelectionGuard
 * reports isOverItem. isSelectedIndex answers from each item's isFlagged rather than from the
 * superclass state.
 */
package com.lannefen.imageuploader.windows.thumblist;

import com.lannefen.imageuploader.FeatureFlags;
import com.lannefen.imageuploader.ImageCollection;
import com.lannefen.imageuploader.ItemHolder;
import com.lannefen.imageuploader.interfaces.SelectionGuard;

import javax.swing.DefaultListSelectionModel;

/*
 * Stores the current selection of the thumbnail list. Clamps ranges to the collection bounds and
 * updates the selected flag of the affected items.
 */

public final class ThumbSelectionModel extends DefaultListSelectionModel 
{
    protected ImageCollection  thumbs;
    /**
     * Must not be null once a deselection happens, because setRangeSelected asks it before every
     * deselect.
     */
    protected SelectionGuard    owner = null;
    
    public ThumbSelectionModel(ImageCollection thumbs, SelectionGuard owner)
    {
        this.thumbs = thumbs;
        this.owner = owner;
    }
    
    /**
     * Orders the bounds and clamps them to the collection. On 10 items, lower -3 and upper 12 walk
     * 0..9, and a range wholly outside, such as 10..12, walks nothing.
     */
    protected final void setRangeSelected(int lower, int upper, boolean selected)
    {
        // Deselection is skipped entirely while the owner reports the pointer over a flagged item;
        // selection always goes ahead.
        if(!selected && owner.isOverItem())
            return;
        
        if(lower > upper)
        {
            int t = lower;
            lower = upper;
            upper = t;
        }
        
        int loMax = Math.max(0, lower);
        int upMin = Math.min(upper, thumbs.size() - 1);
        
        ItemHolder th;
        for(int i = loMax; i <= upMin; i++)
            if((th = thumbs.getItem(i)) != null)
                thumbs.getItem(i).setExpanded(selected);
    }

    /**
     * Item state is cleared in two pieces, below lower and above upper, before the range itself is
     * marked. For example, 3..5 on 10 items clears 0..2 and 6..9.
     */
    public final void setSelectionInterval(int index0, int index1)
    {
        super.setSelectionInterval(index0, index1);
        int lower = index0;
        int upper = index1;
        if(lower > upper)
        {
            int t = lower;
            lower = upper;
            upper = t;
        }
        // Both clearings must stay before the range is set. With lower 0, the call becomes (0, -1),
        // which is swapped and clamped to item 0, and with upper size() - 1 the second call clears
        // the last item; setting the range afterwards selects them again.
        if(FeatureFlags.optimizeRanges && Math.min(lower, upper) <= 0)
            ;
        else
            setRangeSelected(0, Math.min(lower, upper) - 1, false);
        // With optimizeRanges, this second clearing is skipped when upper is already the last
        // index or beyond it.
        if(FeatureFlags.optimizeRanges && Math.max(lower, upper) >= thumbs.size() - 1)
            ;
        else
            setRangeSelected(Math.max(lower, upper) + 1, thumbs.size() - 1, false);
        setRangeSelected(lower, upper, true);
        // The event covers only the new range, not the cleared items outside it.
        fireValueChanged(lower, upper);
        if(FeatureFlags.syncSelection)
            thumbs.setRangeSelected(lower, upper, true);
    }

    /**
     * Adds to both the superclass selection and the item state without clearing anything else;
     * setRangeSelected orders the unordered bounds itself.
     */
    public final void addSelectionInterval(int index0, int index1)
    {
        super.addSelectionInterval(index0, index1);
        setRangeSelected(index0, index1, true);
        fireValueChanged(index0, index1);
        if(FeatureFlags.syncSelection)
            thumbs.setRangeSelected(index0, index1, true);
    }

    public final void removeSelectionInterval(int index0, int index1)
    {
        super.removeSelectionInterval(index0, index1);
        setRangeSelected(index0, index1, false);
        fireValueChanged(index0, index1);
        if(FeatureFlags.syncSelection)
            thumbs.setRangeSelected(index0, index1, false);
    }

    /**
     * setRangeSelected clamps the upper bound, so passing size() reaches every item unless the
     * owner reports isOverItem. An empty collection gives a walk of 0..-1 and clears nothing.
     */
    public final void clearSelection()
    {
        super.clearSelection();
        setRangeSelected(0, thumbs.size(), false);
        fireValueChanged(0, thumbs.size() - 1);
        if(FeatureFlags.syncSelection)
            thumbs.setRangeSelected(0, thumbs.size() - 1, false);
    }

    /**
     * Negative indices and indices with no item answer false; otherwise the item's isFlagged
     * decides, whatever the superclass holds.
     */
    public final boolean isSelectedIndex(int index)
    {
        if(index > -1 && thumbs != null)
        {
            ItemHolder t;
            if((t = thumbs.getItem(index)) != null)
                return thumbs.getItem(index).isFlagged();
        }
        return false;
    }
}
