/*
 * Shows a list of period info sections, each as a title, a description and, for progress sections,
 * a progress bar. onCreateViewHolder inflates the binding through ViewHolder.inflate.
 * onBindViewHolder passes the section at the position to bind. DiffCallback decides which rows
 * ListAdapter updates when a new list is submitted.
 */
package com.ralvidor.babyinside.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ralvidor.babyinside.data.model.PeriodInfoSection
import com.ralvidor.babyinside.data.model.PeriodInfoSectionProgress
import com.ralvidor.babyinside.databinding.ViewListCalendarTodayBinding

class SectionsAdapter : ListAdapter<PeriodInfoSection, SectionsAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.inflate(LayoutInflater.from(parent.context), parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A position with no section skips binding and leaves the holder as it was.
        this.currentList.getOrNull(position)?.let(holder::bind)
    }

    class ViewHolder(private val binding: ViewListCalendarTodayBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(section: PeriodInfoSection) = with(binding) {
            if (section is PeriodInfoSectionProgress) {
                pbPeriodsProgress.visibility = View.VISIBLE
                pbPeriodsProgress.max = section.maxProgress
                pbPeriodsProgress.progress = section.progress
            } else {
                // Holders are recycled, so a row that showed a progress section must have its bar
                // hidden and its values cleared.
                pbPeriodsProgress.visibility = View.GONE
                pbPeriodsProgress.max = 0
                pbPeriodsProgress.progress = 0
            }

            tvTitle.text = section.title
            tvDescription.text = section.description
        }

        companion object {
            fun inflate(
                inflater: LayoutInflater,
                parent: ViewGroup,
            ): ViewHolder {
                // Passing false leaves attaching the view to the RecyclerView.
                return ViewHolder(ViewListCalendarTodayBinding.inflate(inflater, parent, false))
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<PeriodInfoSection>() {
        override fun areItemsTheSame(
            oldItem: PeriodInfoSection,
            newItem: PeriodInfoSection,
        ): Boolean {
            // Title, description and type serve both as identity and as content, so progress
            // values are not compared and a section whose only change is its progress is seen as
            // unchanged.
            return oldItem.title == newItem.title &&
                    oldItem.description == newItem.description &&
                    oldItem.type == newItem.type
        }

        override fun areContentsTheSame(
            oldItem: PeriodInfoSection,
            newItem: PeriodInfoSection,
        ): Boolean {
            return oldItem.title == newItem.title &&
                    oldItem.description == newItem.description &&
                    oldItem.type == newItem.type
        }
    }
}
