/*
 * Records one change to a notifying list or collection as an event that can later be replayed
 * onto, or undone from, another List or Collection. A constructor captures the size before the
 * change, a sequence number, the items involved, the call's arguments and, for lists, the affected
 * indices. finalizeState is then called once after the change to stamp the time and the size
 * afterwards. replay and undo pick list or collection handling from the type of the source, then
 * switch on the low 12 bits of the attributes to hand the recorded data to ReplaySupport.
 */
package org.apache.commons.collections.notifying.impl.monolithic;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.KeyValueRecord;
import org.apache.commons.collections.notifying.ModifyingEvent;
import org.apache.commons.collections.notifying.NotifyingCollection;
import org.apache.commons.collections.notifying.NotifyingDecorator;
import org.apache.commons.collections.notifying.NotifyingList;
import org.apache.commons.collections.notifying.impl.ReplaySupport;
import org.apache.commons.lang.event.ReplayException;
import org.apache.commons.lang.event.ReplayableEvent;

public class MonolithicCollectionEvent extends ModifyingEvent implements ReplayableEvent {
    public List getItems() {
        return items;
    }

    /**
     * Returns the first recorded item, so it throws IndexOutOfBoundsException when items is empty,
     * for example a clear event built from an empty collection.
     */
    public Object getItem() {
        return getItems().get(0);
    }

    protected void finalizeState() {
        // postEventSize keeps its -1 start value only until the first call, because a collection's
        // size is never negative; a second call therefore always fails.
        if (!(postEventSize == -1)) {
            throw new IllegalStateException("finalizeState() may only be called once.");
        }

        // Until this runs, getTimestamp and getPostEventSize both report -1.
        this.timestamp = System.currentTimeMillis();
        this.postEventSize = this.getNotifyingSource().size();
    }

    // ------------------------------------------------------------------ Ctors

    MonolithicCollectionEvent(
        NotifyingList source,
        long sequence,
        int attributes,
        Object args,
        List items,
        int[] indices) {
        // preEventSize is read from the source here, so the event must be built before the change
        // is applied to it. A null items list becomes the empty list, so getItems never returns
        // null. kvr stays null, so getPreviousValue works only for events built by the set-style
        // constructor below.
        super(source, attributes);
        this.indices = indices;
        this.items = (items == null ? Collections.EMPTY_LIST : items);
        this.preEventSize = source.size();
        this.sequence = sequence;
        this.args = args;
        this.kvr = null;
    }

    MonolithicCollectionEvent(
        NotifyingList source,
        long sequence,
        int attributes,
        Object oldItem,
        Object newItem,
        int index) {
        // Set-style form: items and args hold only the new item, which replaySet uses. kvr keeps
        // the index together with the new and old items, so undoSet can restore the old one
        // through getPreviousValue.
        super(source, attributes);
        this.indices = new int[] { index };
        this.items = Collections.singletonList(newItem);
        this.preEventSize = source.size();
        this.sequence = sequence;
        this.kvr = new KeyValueRecord(new Integer(index), newItem, oldItem);
        this.args = newItem;
    }

    MonolithicCollectionEvent(
        NotifyingDecorator source,
        long sequence,
        int attributes,
        Object args,
        List items) {
        // Decorator form records no indices, so getIndices returns null for these events.
        super(source, attributes);
        this.items = (items == null ? Collections.EMPTY_LIST : items);
        this.preEventSize = source.size();
        this.sequence = sequence;
        this.indices = null;
        this.args = args;
        this.kvr = null;
    }

    protected void finalizeState(boolean result) {
        // The operation's result is ignored; both overloads only finalize the state.
        finalizeState();
    }

    protected void finalizeState(Object result) {
        finalizeState();
    }

    public int getPreEventSize() {
        return preEventSize;
    }

    public int getPostEventSize() {
        return postEventSize;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getSequenceNumber() {
        return sequence;
    }

    public int[] getIndices() {
        // Returns a copy so that callers cannot change the indices the event replays with.
        return indices == null ? null : indices.clone();
    }

    public void replay(Object target) {
        // The NotifyingList test comes first, so a source that matches both types takes the list
        // path, which relies on indices.
        if (source instanceof NotifyingList) {
            if (!(target instanceof List)) {
                throw new IllegalArgumentException(
                    "'target' must be of type 'List'");
            }

            doListReplay((List) target);
        } else if (source instanceof NotifyingCollection) {
            if (!(target instanceof Collection)) {
                throw new IllegalArgumentException(
                    "'target' must be of type 'Collection'");
            }

            doCollectionReplay((Collection) target);
        } else {
            throw new ReplayException(
                this,
                target,
                new IllegalStateException(
                    "Event attributes do not match any known method."));
        }
    }

    // The low 12 bits of the attributes identify the originating method.
    private void doCollectionReplay(Collection target) {
        // Replay re-applies the original call using args: the single element, or the copied
        // argument collection for the bulk methods. Clear needs no argument.
        switch (attributes & 0xfff) {
            case 257 :
                ReplaySupport.replayAdd(this, target, args);
                break;

            case 529 :
                ReplaySupport.replayAddAll(this, target, (Collection) args);
                break;

            case 18 :
                ReplaySupport.replayClear(this, target);
                break;

            case 258 :
                ReplaySupport.replayRemove(this, target, args);
                break;

            case 530 :
                ReplaySupport.replayRemoveAll(this, target, (Collection) args);
                break;

            case 594 :
                ReplaySupport.replayRetainAll(this, target, (Collection) args);
                break;

            default :
                throw new ReplayException(
                    this,
                    target,
                    new IllegalStateException(
                        "Event attributes do not match any known method."));
        }
    }

    private void doCollectionUndo(Collection target) {
        // Undo uses items rather than args for the bulk cases: these are the elements actually
        // added or removed. For retainAll, for instance, they are the elements that were dropped,
        // not the collection that was kept.
        switch (attributes & 0xfff) {
            case 257 :
                ReplaySupport.undoAdd(this, target, args);
                break;

            case 529 :
                ReplaySupport.undoAddAll(this, target, items);
                break;

            case 18 :
                ReplaySupport.undoClear(this, target, items);
                break;

            case 258 :
                ReplaySupport.undoRemove(this, target, args);
                break;

            case 530 :
                ReplaySupport.undoRemoveAll(this, target, items);
                break;

            case 594 :
                ReplaySupport.undoRetainAll(this, target, items);
                break;

            default :
                throw new ReplayException(
                    this,
                    target,
                    new IllegalStateException(
                        "Event attributes do not match any known method."));
        }
    }

    private void doListUndo(List target) {
        // Paired codes share one branch because the plain call and the indexed call are undone the
        // same way. The single-item and addAll cases use only indices[0], the first affected
        // position. removeAll and retainAll need the full index array to put each element back
        // where it was.
        switch (attributes & 0xfff) {
            case 257 :
            case 385 :
                ReplaySupport.undoAdd(this, target, indices[0]);
                break;

            case 529 :
            case 657 :
                ReplaySupport.undoAddAll(this, target, items, indices[0]);
                break;

            case 18 :
                ReplaySupport.undoClear(this, target, items);
                break;

            case 258 :
            case 386 :
                ReplaySupport.undoRemove(this, target, getItem(), indices[0]);
                break;

            case 530 :
                ReplaySupport.undoRemoveAll(this, target, items, indices);
                break;

            case 594 :
                ReplaySupport.undoRetainAll(this, target, items, indices);
                break;

            case 388 :
                ReplaySupport.undoSet(this, target, indices[0], getPreviousValue());
                break;

            default :
                throw new ReplayException(
                    this,
                    target,
                    new IllegalStateException(
                        "Event attributes do not match any known method."));
        }
    }

    private void doListReplay(List target) {
        // Replay works by position. Even a remove(Object) event is replayed as a removal at the
        // index that was found when the event was created, so the target must line up with the
        // source at that point.
        switch (attributes & 0xfff) {
            case 257 :
            case 385 :
                ReplaySupport.replayAdd(this, target, indices[0], args);
                break;

            case 529 :
            case 657 :
                ReplaySupport.replayAddAll(this, target, (Collection) args, indices[0]);
                break;

            case 18 :
                ReplaySupport.replayClear(this, target);
                break;

            case 258 :
            case 386 :
                ReplaySupport.replayRemove(this, target, indices[0]);
                break;

            case 530 :
                ReplaySupport.replayRemoveAll(this, target, (Collection) args);
                break;

            case 594 :
                ReplaySupport.replayRetainAll(this, target, (Collection) args);
                break;

            case 388 :
                ReplaySupport.replaySet(this, target, indices[0], args);
                break;

            default :
                throw new ReplayException(
                    this,
                    target,
                    new IllegalStateException(
                        "Event attributes do not match any known method."));
        }
    }

    public void undo(Object target) {
        // Same dispatch as replay, routed to the undo handlers.
        if (source instanceof NotifyingList) {
            if (!(target instanceof List)) {
                throw new IllegalArgumentException(
                    "'target' must be of type 'List'");
            }

            doListUndo((List) target);
        } else if (source instanceof NotifyingCollection) {
            if (!(target instanceof Collection)) {
                throw new IllegalArgumentException(
                    "'target' must be of type 'Collection'");
            }

            doCollectionUndo((Collection) target);
        } else {
            throw new ReplayException(
                this,
                target,
                new IllegalStateException(
                    "Event attributes do not match any known method."));
        }
    }

    public Object getPreviousValue() {
        // kvr is null for every event except those built by the set-style constructor, so calling
        // this on any other event throws NullPointerException.
        return kvr.getPreviousValue();
    }

    /**
     * Size of the source taken at construction, before the change.
     */
    private final int preEventSize;
    /**
     * -1 means the event has not been finalized yet.
     */
    private int postEventSize = -1;
    private long timestamp = -1;
    private final long sequence;
    private final List items;
    /**
     * Positions in the parent list; the list factories add their indexOffset. Null for events
     * built by the decorator constructor.
     */
    private final int[] indices;
    private final KeyValueRecord kvr;
    /**
     * The argument of the original call, used by replay; null for clear.
     */
    private final Object args;
}
