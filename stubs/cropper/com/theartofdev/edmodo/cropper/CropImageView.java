// Stand-in for android-image-cropper, which no registry serves: only what the app calls.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    public enum Guidelines { OFF, ON_TOUCH, ON }
}
