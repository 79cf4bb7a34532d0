package ir.norvizo.app.appWidget.slider.model

/** One page of the home slider: the name of its picture on the image server. */
data class Slide(val imageName: String?)
