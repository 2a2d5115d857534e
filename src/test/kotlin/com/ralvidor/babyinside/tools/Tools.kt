package com.ralvidor.babyinside.tools

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog
import androidx.fragment.app.FragmentActivity
import com.ralvidor.babyinside.AppDriver
import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.presentation.activity.MainActivity
import com.ralvidor.babyinside.presentation.fragment.ServicesFragment

/** The way into the tools: the app started with the dates set, the services tab of the calendar. */
object Tools {

    /**
     * The pregnancy is confirmed before launch, so the app starts with its dates set. The services
     * item is waited for because it may not be there right after launch.
     */
    fun openServices(): Pair<MainActivity, ServicesFragment> {
        AppDriver.confirmPregnancy()
        val main = AppDriver.launch().get()
        AppDriver.waitFor { main.findViewById<View>(R.id.action_services) }!!
        AppDriver.click(main.findViewById(R.id.action_services))
        return main to AppDriver.shown<ServicesFragment>(main)!!
    }

    /** Taps the view with this id in the given fragment's view. */
    fun tap(root: View, id: Int) = AppDriver.click(root.findViewById<View>(id)!!)

    /**
     * The idle lets the fragment transaction from going back finish before the next step.
     */
    fun back(activity: FragmentActivity) {
        activity.onBackPressed()
        AppDriver.idle()
    }

    /** The alert dialog on screen, if one is. */
    fun dialog(): AlertDialog? = AppDriver.waitFor(5) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }

    /**
     * Presses the dialog's positive button.
     */
    fun confirm(dialog: AlertDialog) = click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))

    private fun click(view: View) = AppDriver.click(view)

    /** The rows of a check list (rvItems of view_list_check_item rows): text and whether ticked. */
    fun checkList(root: View): List<Pair<String, Boolean>> {
        // Idles first so the list shows the latest ticks. Only laid-out rows are read, so rows off
        // screen are left out.
        AppDriver.idle()
        val list = root.findViewById<RecyclerView>(R.id.rvItems)
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.tvItem).text.toString() to it.findViewById<View>(R.id.ivCheckbox).isSelected
        }
    }

    /**
     * first() throws if no laid-out row has exactly this text.
     */
    fun tapRow(root: View, text: String) {
        val list = root.findViewById<RecyclerView>(R.id.rvItems)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvItem).text.toString() == text }
        AppDriver.click(row)
    }

    /** Adds an own entry through the add button and its input dialog. */
    fun addOwn(root: View, text: String) {
        tap(root, R.id.fabAddNewThing)
        val dialog = dialog()!!
        // A depth-first search for the first EditText in the dialog's window.
        fun find(view: View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        find(dialog.window!!.decorView)!!.setText(text)
        confirm(dialog)
    }

    /** Every text shown under the view. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
