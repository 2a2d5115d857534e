// Stand-in for andColorPicker (codes.side.andcolorpicker), which no registry here serves; written from the app's calls.
package codes.side.andcolorpicker.group

import codes.side.andcolorpicker.view.picker.ColorSeekBar

/**
 * Seek bars that pick one colour together: a change on one bar is copied to the others, and the
 * group's listeners hear of it.
 */
class PickerGroup<C> {
    private val pickers = ArrayList<ColorSeekBar<C>>()
    private val listeners = LinkedHashSet<ColorSeekBar.OnColorPickListener<ColorSeekBar<C>, C>>()

    private val pickerListener = object : ColorSeekBar.OnColorPickListener<ColorSeekBar<C>, C> {
        override fun onColorPicking(picker: ColorSeekBar<C>, color: C, value: Int, fromUser: Boolean) {
            listeners.toList().forEach { it.onColorPicking(picker, color, value, fromUser) }
        }

        override fun onColorPicked(picker: ColorSeekBar<C>, color: C, value: Int, fromUser: Boolean) {
            listeners.toList().forEach { it.onColorPicked(picker, color, value, fromUser) }
        }

        override fun onColorChanged(picker: ColorSeekBar<C>, color: C, value: Int) {
            pickers.filter { it !== picker }.forEach { it.setColorSilently(color) }
            listeners.toList().forEach { it.onColorChanged(picker, color, value) }
        }
    }

    fun registerPicker(picker: ColorSeekBar<C>) {
        pickers.firstOrNull()?.let { picker.setColorSilently(it.pickedColor) }
        pickers.add(picker)
        picker.addListener(pickerListener)
    }

    fun addListener(listener: ColorSeekBar.OnColorPickListener<ColorSeekBar<C>, C>) {
        listeners.add(listener)
    }
}

fun <C> PickerGroup<C>.registerPickers(vararg pickers: ColorSeekBar<C>) {
    pickers.forEach { registerPicker(it) }
}
