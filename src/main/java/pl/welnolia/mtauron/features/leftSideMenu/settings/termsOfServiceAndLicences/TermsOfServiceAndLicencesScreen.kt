package pl.welnolia.mtauron.features.leftSideMenu.settings.termsOfServiceAndLicences

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Serializable
class TermsOfServiceAndLicencesScreen : UniqueScreen() {

    /**
     * Renders the content composable for the Terms of Service and Licences screen, invoking TermsOfServiceAndLicencesContent during composition.
     */
    @Composable
    override fun Content() {
        TermsOfServiceAndLicencesContent()
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes one placeholder int, because the screen has no state to save. createFromParcel
        // must read exactly this one int back so that write and read stay in step.
        dest.writeInt(1)
    }

    companion object {
        /**
         * Creates Android Parcelable boilerplate for TermsOfServiceAndLicencesScreen.
         */
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<TermsOfServiceAndLicencesScreen> {
            override fun createFromParcel(parcel: Parcel): TermsOfServiceAndLicencesScreen {
                // Discards the placeholder written by writeToParcel. The screen is then rebuilt as
                // a fresh instance.
                parcel.readInt()
                return TermsOfServiceAndLicencesScreen()
            }

            /**
             * Creates an array of TermsOfServiceAndLicencesScreen elements of the specified size.
             *
             * @param size The size of the array to create.
             * @return An array of TermsOfServiceAndLicencesScreen with the specified size.
             */
            override fun newArray(size: Int): Array<TermsOfServiceAndLicencesScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
