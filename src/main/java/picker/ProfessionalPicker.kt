package picker

import android.app.Activity
import com.github.gzuliyujiang.wheelpicker.OptionPicker

/**
 * The professional-title picker of the profile screen: one wheel over the titles the server
 * lists (ProfessionalListData items show their name).
 */
class ProfessionalPicker(activity: Activity) : OptionPicker(activity)
