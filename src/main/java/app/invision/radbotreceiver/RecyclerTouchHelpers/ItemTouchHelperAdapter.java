package app.invision.radbotreceiver.RecyclerTouchHelpers;

/**
 * Told by the drag callback when a row is moved, swiped away, or dropped.
 */
public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    void onItemDragCompleted(int toIndex);
}
