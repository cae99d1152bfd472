/* Holds the picker style built on the first album click, shared by later clicks. */
package selector

import com.luck.picture.lib.style.PictureSelectorStyle

object PictureStyleHolder {
    var style: PictureSelectorStyle? = null
}
