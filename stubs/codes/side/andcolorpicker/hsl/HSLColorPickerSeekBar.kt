// Stand-in for andColorPicker (codes.side.andcolorpicker), which no registry here serves; written from the app's calls.
package codes.side.andcolorpicker.hsl

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.core.graphics.ColorUtils
import codes.side.andcolorpicker.model.IntegerHSLColor
import codes.side.andcolorpicker.view.picker.ColorSeekBar

/**
 * Picks the hue (0..360) of an HSL colour; its track shows the hues. In a layout:
 * {@code <codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar .../>}.
 */
open class HSLColorPickerSeekBar protected constructor(
    context: Context,
    attrs: AttributeSet?,
    private val mode: Mode,
) : ColorSeekBar<IntegerHSLColor>(context, attrs) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, Mode.MODE_HUE)

    enum class Mode(val max: Int) { MODE_HUE(360), MODE_LIGHTNESS(100) }

    override val pickedColor = IntegerHSLColor()

    init {
        max = mode.max
        progress = componentProgress()
        refreshTrack()
    }

    override fun applyProgress(progress: Int) {
        when (mode) {
            Mode.MODE_HUE -> pickedColor.intH = progress
            Mode.MODE_LIGHTNESS -> pickedColor.intL = progress
        }
    }

    override fun componentProgress(): Int = when (mode) {
        Mode.MODE_HUE -> pickedColor.intH
        Mode.MODE_LIGHTNESS -> pickedColor.intL
    }

    override fun copyColor(color: IntegerHSLColor) {
        pickedColor.intH = color.intH
        pickedColor.intS = color.intS
        pickedColor.intL = color.intL
    }

    override fun refreshTrack() {
        val c = pickedColor
        val stops = when (mode) {
            Mode.MODE_HUE -> IntArray(7) { ColorUtils.HSLToColor(floatArrayOf(it * 60f, c.floatS, c.floatL)) }
            Mode.MODE_LIGHTNESS -> IntArray(3) { ColorUtils.HSLToColor(floatArrayOf(c.floatH, c.floatS, it / 2f)) }
        }
        progressDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, stops).apply {
            cornerRadius = 8 * resources.displayMetrics.density
        }
    }
}

/**
 * Picks the lightness (0..100) of an HSL colour; its track runs from black through the colour to
 * white. In a layout: {@code <codes.side.andcolorpicker.hsl.HSLLightnessColorPickerSeekBar .../>}.
 */
class HSLLightnessColorPickerSeekBar(context: Context, attrs: AttributeSet?) :
    HSLColorPickerSeekBar(context, attrs, Mode.MODE_LIGHTNESS)
