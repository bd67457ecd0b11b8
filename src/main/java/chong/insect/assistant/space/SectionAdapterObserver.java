/*
 * Package-private adapter data observer that overrides nothing, so each callback keeps the base
 * no-op.
 */
package chong.insect.assistant.space;

import androidx.recyclerview.widget.RecyclerView;

class SectionAdapterObserver extends RecyclerView.AdapterDataObserver {
}
