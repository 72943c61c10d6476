/*
 * Names the Lottie animation assets, one of which the landing presenter picks at random.
 */
package pl.welnolia.mtauron.ui.landingScreen

val landingScreenAnimationFilesName = listOf(
        "washerLoginAnimation.json",
        "kettleLoginAnimation.json",
        "vacumLoginAnimation.json",
        "gasLoginAnimation.json",
        "HelloLoginAnimation.json",
        "toasterLoginAnimation.json"

)
