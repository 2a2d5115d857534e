/*
 * Lists weight history entries and lets the user delete one by swiping it and confirming in a
 * dialog. The presenter, injected through providePresenter, supplies items via setHistoryValues
 * and hears about confirmed removals through onHistoryItemRemove. The adapter is built lazily from
 * that presenter on first use in onCreateView, so injection must already have happened.
 * SwipeToDeleteCallback reports a swiped row to onDelete, which opens the confirmation.
 */
package com.ralvidor.babyinside.ui.fragment.weight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.weight.WeightControl
import com.ralvidor.babyinside.mvp.presenter.weigth.PresenterWeightControlHistory
import com.ralvidor.babyinside.mvp.view.WeightControlHistoryView
import com.ralvidor.babyinside.ui.adapters.AdapterWeightControlHistory
import com.ralvidor.babyinside.ui.fragment.FragmentBase
import com.ralvidor.babyinside.ui.view.DividerItemDecorator
import com.ralvidor.babyinside.ui.view.SwipeToDeleteCallback
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FragmentWeightControlHistory : FragmentBase(), SwipeToDeleteCallback.DeleteItemCallback, WeightControlHistoryView {
    @InjectPresenter
    @Inject
    lateinit var presenter: PresenterWeightControlHistory

    @ProvidePresenter
    fun providePresenter(): PresenterWeightControlHistory {
        AndroidSupportInjection.inject(this)
        return presenter
    }

    /**
     * Lazy so the adapter is not built until presenter is injected; building it earlier would
     * throw on the lateinit field.
     */
    private val adapterWeightControlHistory by lazy { AdapterWeightControlHistory(presenter) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_weight_control_history, container, false)

        val rvWeightHistory = view.findViewById<RecyclerView>(R.id.rvWeightHistory)
        // Draws 1-unit dividers between rows in the main screen background color.
        rvWeightHistory.addItemDecoration(DividerItemDecorator.Builder(requireContext())
            .width(1f)
            .color(rvWeightHistory.resources.getColor(R.color.colorMainScreenBackground))
            .build())

        // This fragment is the delete callback, so a completed swipe lands in onDelete with the
        // row's position; the same adapter is given to the callback and to the list.
        val swipeHandle = ItemTouchHelper(SwipeToDeleteCallback(rvWeightHistory.context, this, adapterWeightControlHistory))
        swipeHandle.attachToRecyclerView(rvWeightHistory)

        rvWeightHistory.layoutManager = LinearLayoutManager(rvWeightHistory.context)
        rvWeightHistory.adapter = adapterWeightControlHistory

        return view
    }

    override fun onDelete(position: Int) {
        showDeleteItemDialog(position)
    }

    private fun showDeleteItemDialog(position: Int) {
        // The dialog cannot be dismissed without a choice, so every swipe ends either in removal
        // or in the row being restored.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.common_warning)
            .setMessage(R.string.weight_control_graph_delete_value)
            .setPositiveButton(R.string.common_yes) { dialog, _ ->
                dialog.dismiss()
                // remove returns the removed item or null, and the presenter is told only about an
                // item that was actually removed.
                adapterWeightControlHistory.remove(position)?.let {
                    presenter.onHistoryItemRemove(it)
                }
            }
            .setNegativeButton(R.string.common_no) { dialog, _ ->
                dialog.dismiss()
                // Rebinding the row brings the swiped item back into view instead of leaving it
                // swiped out.
                adapterWeightControlHistory.notifyItemChanged(position)
            }
            .setCancelable(false)
            .show()
    }

    override fun setHistoryValues(items: List<WeightControl>) {
        // Hands the presenter's list straight to the adapter, which becomes the source for later
        // positional removes.
        adapterWeightControlHistory.setItems(items)
    }

    override fun showFirstElementClickToast() {
        Toast.makeText(context, R.string.weight_control_toast_notification, Toast.LENGTH_LONG).show()
    }
}
