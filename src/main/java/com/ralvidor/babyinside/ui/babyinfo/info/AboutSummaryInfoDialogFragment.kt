package com.ralvidor.babyinside.ui.babyinfo.info

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.LineHeightSpan
import android.text.style.TextAppearanceSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import by.kirich1409.viewbindingdelegate.viewBinding

import com.ralvidor.babyinside.R
import com.ralvidor.babyinside.data.model.summary.about.AboutSummaryLink
import com.ralvidor.babyinside.data.model.summary.about.AboutSummarySection
import com.ralvidor.babyinside.databinding.DialogFragmentInfoBinding
import com.ralvidor.babyinside.presentation.view.ClickSpan

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Dialog fragment for the "About Baby Summary" screen.
 *
 * Collects the summary sections from the ViewModel and renders each section
 * using SpannableStringBuilder with bullets, links, and text styling.
 */
class AboutSummaryInfoDialogFragment : DialogFragment(R.layout.dialog_fragment_info) {

    companion object {
        private const val DOUBLE_LINEBREAK = "\n\n"
        private const val LINEBREAK = "\n"
        
        /** Creates a new instance of the fragment */
        fun newInstance(): AboutSummaryInfoDialogFragment = AboutSummaryInfoDialogFragment()
    }

    /** Factory for creating ViewModel instances */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** View binding for type-safe access to layout views */
    private val binding: DialogFragmentInfoBinding by viewBinding()

    /** ViewModel instance for managing the fragment's data */
    internal val viewModel: AboutSummaryViewModel by viewModels { viewModelFactory }

    /**
     * Returns the dialog theme to be used for this fragment.
     * Uses a full-screen dialog style.
     *
     * @return The style resource ID for the dialog theme
     */
    override fun getTheme(): Int = R.style.FullScreenDialog

    /**
     * Called when the fragment is attached to a context.
     * Performs dependency injection for the fragment.
     *
     * @param context The Context to which the fragment is being attached
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to run before the viewModel delegate is first read, because the delegate
        // needs viewModelFactory.
        AndroidSupportInjection.inject(this)
    }

    /**
     * Called immediately after the view is created.
     * Sets up the view binding and observes ViewModel state changes.
     *
     * @param view The View returned by onCreateView
     * @param savedInstanceState If non-null, this fragment is being re-created from a previous saved state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        // Enable clickable links in the TextView.
        tvContent.movementMethod = LinkMovementMethod()

        // Observe ViewModel state and update UI when data changes.
        lifecycleScope.launch {
            // Collection starts once the view is created and stops with the view's lifecycle, so
            // the binding is never touched after the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                // collectLatest cancels an unfinished rebuild when a newer list arrives, so only
                // the newest sections reach the TextView.
                viewModel.state.collectLatest { sectionList ->
                    // Parse all sections into one formatted SpannableStringBuilder.
                    val spannable = SpannableStringBuilder().apply {
                        // The builder is rebuilt from scratch on every emission, so repeated
                        // emissions replace the text and never append to it.
                        sectionList.forEach { section -> parse(this, section) }
                    }.let(::SpannedString)
                    // Set the final spannable content to the TextView.
                    tvContent.text = spannable
                }
            }
        }

        // Set up close button click listener.
        ivClose.setOnClickListener {
            // Dismissing with state loss allowed avoids an exception if the click arrives after
            // the state has been saved.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Parses one [AboutSummarySection] and appends it to [builder].
     *
     * @param builder The [SpannableStringBuilder] where the section's spannable content is added.
     * @param content The section data to parse.
     * @return [Unit] if the section had links, otherwise null.
     */
    internal fun parse(builder: SpannableStringBuilder, content: AboutSummarySection): Unit? {
        // Add title with heading style.
        builder.createTitle { content.title }
        
        // Add text blocks if they exist.
        content.texts?.forEach { builder.createText { it } }
        
        // Add bulleted list if it exists.
        content.list?.let { builder.createBulletedList { it } }
        
        // Add links if they exist.
        return content.links?.let { builder.createLinks { it } }
    }

    /**
     * Appends a section title to the builder.
     *
     * @param titleProvider Function that returns the title string
     */
    private fun SpannableStringBuilder.createTitle(titleProvider: () -> CharSequence) {
        append(SpannableStringBuilder().run {
            append(titleProvider()) // Add the title text.
            setSpan(
                TextAppearanceSpan(requireContext(), R.style.Info_Title), // Heading style.
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The finished chunk is appended as an immutable copy, and its span moves to the
            // matching range in the outer builder.
            SpannedString(this) // Convert to immutable SpannedString.
        })
        // The two newlines are appended outside the styled chunk, so the heading style never
        // covers the spacing.
        append(DOUBLE_LINEBREAK) // Add double line break for spacing.
    }

    /**
     * Appends one regular text block to the builder.
     *
     * @param textProvider Function that returns the text content
     */
    private fun SpannableStringBuilder.createText(textProvider: () -> CharSequence) {
        append(SpannableStringBuilder().run {
            append(textProvider()) // Add the text content.
            setSpan(
                TextAppearanceSpan(requireContext(), R.style.Info_Text), // Body text style.
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            SpannedString(this) // Convert to immutable SpannedString.
        })
        append(DOUBLE_LINEBREAK) // Add double line break for spacing.
    }

    /**
     * Appends a bulleted list to the builder.
     *
     * @param textProvider Function that returns list of bullet point strings
     */
    private fun SpannableStringBuilder.createBulletedList(textProvider: () -> List<CharSequence>) {
        // The index is ignored, and an empty list still appends the double break.
        textProvider().forEachIndexed { _, item ->
            append(SpannableStringBuilder().run {
                append(item) // Add the list item text.
                setSpan(
                    BulletSpan( // Add bullet point.
                        resources.getDimensionPixelSize(R.dimen.common_small_pre_space), // Bullet gap.
                        ContextCompat.getColor(requireContext(), R.color.colorTextDescription) // Bullet color.
                    ),
                    0,
                    1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    TextAppearanceSpan(requireContext(), R.style.Info_Text), // List item style.
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The newline comes after the spans are set, so the spans stop before it, while it
                // still ends the paragraph that BulletSpan draws on.
                append(LINEBREAK) // Single break terminates the bullet paragraph.
                SpannedString(this) // Convert to immutable SpannedString.
            })
        }
        // The last item already ends with a newline, so this leaves extra blank space after the
        // list.
        append(DOUBLE_LINEBREAK) // Add double line break for spacing after list.
    }

    /**
     * Appends clickable link items to the builder.
     *
     * @param linksProvider Function that returns list of link objects
     */
    private fun SpannableStringBuilder.createLinks(linksProvider: () -> List<AboutSummaryLink>) {
        linksProvider().forEach { link ->
            append(SpannableStringBuilder().run {
                append(link.text) // Add link text.
                setSpan(
                    ClickSpan(withUnderline = true) { // Make link clickable.
                        // The span is tied to this link object, so each span opens its own URL.
                        openLink(link = link.link) // Open URL when clicked.
                    },
                    0,
                    link.text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    TextAppearanceSpan(requireContext(), R.style.Info_Text_Link), // Link style.
                    0,
                    link.text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                SpannedString(this) // Convert to immutable SpannedString.
            })
            // This newline belongs to the outer builder, so the line-height span set just below
            // can target exactly this character.
            append(LINEBREAK) // Single line break to keep spacing tight.
            
            // Fix the height of the line break that follows each link.
            setSpan(
                LineHeightSpan { _, _, _, _, _, fm ->
                    val requiredLineHeight = 80 // Target line height in pixels.
                    // Ascent is negative in font metrics, so descent minus ascent is the full line
                    // height in pixels.
                    val oldHeight = fm.descent - fm.ascent // Original line height.
                    // A zero or negative height would make the scale factor divide by zero or flip
                    // sign, so the font metrics are then left unchanged.
                    if (oldHeight > 0) {
                        val width = 1.0f * requiredLineHeight / oldHeight // Calculate scale factor.
                        fm.descent = (fm.descent * width).roundToInt() // Adjust descent.
                        // Scales descent by the same factor, then sets ascent so the line is
                        // exactly 80 px tall. Example: ascent -30, descent 10 gives old height 40
                        // and factor 2.0, so descent becomes 20 and ascent -60.
                        fm.ascent = fm.descent - requiredLineHeight // Adjust ascent.
                    }
                },
                lastIndexOf(LINEBREAK), // Start of the line break.
                lastIndexOf(LINEBREAK) + 1, // End of the line break.
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Opens the given URL in an external app.
     *
     * @param link The URL to open
     */
    private fun openLink(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)) // Create view intent.
        // A URL that no installed app can handle is silently ignored, which avoids
        // ActivityNotFoundException.
        if (intent.resolveActivity(requireContext().packageManager) != null) { // Check if app exists.
            startActivity(intent) // Start activity if available.
        }
    }
}
