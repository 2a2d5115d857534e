// Stand-in for andColorPicker (codes.side.andcolorpicker), which no registry here serves; written from the app's calls.
package codes.side.andcolorpicker.model

/** A colour as hue (0..360), saturation and lightness (0..100 each). */
class IntegerHSLColor(var intH: Int = 0, var intS: Int = 100, var intL: Int = 50) {
    val floatH: Float get() = intH.toFloat()
    val floatS: Float get() = intS / 100f
    val floatL: Float get() = intL / 100f

    override fun toString() = "IntegerHSLColor(h=$intH, s=$intS, l=$intL)"
}
