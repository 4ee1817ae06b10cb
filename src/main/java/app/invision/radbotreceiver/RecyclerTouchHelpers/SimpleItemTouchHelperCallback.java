/*
 * Drives long-press reordering of a RecyclerView: ItemTouchHelper asks getMovementFlags when a row
 * is pressed, calls onMove for each position the row passes, then onSelectedChanged and clearView
 * bracket the drag.
 */
package app.invision.radbotreceiver.RecyclerTouchHelpers;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.invision.radbotreceiver.viewholders.ItemHolder;

/**
 * Long-press drag up and down, no swipe. Moves and the final drop go to the adapter; selection and
 * release go to the view holder. Header rows (an ItemHolder of type 0) cannot be picked up.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter adapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // With no drag or swipe flags, ItemTouchHelper never starts a drag on a header row.
        if (viewHolder instanceof ItemHolder && ((ItemHolder) viewHolder).getType() == 0) {
            return makeMovementFlags(0, 0);
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // The adapter's return value tells ItemTouchHelper whether the row really moved; false
        // leaves it where it was.
        return adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the start of a drag marks the row; the idle state at release comes with a null
        // holder and is handled in clearView instead.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
        // Reports the row's final position, e.g. a guard dragged from position 2 to 5 gives 5, so
        // the drop is reported once rather than on every step.
        adapter.onItemDragCompleted(viewHolder.getAdapterPosition());
    }
}
