package ro.callevo.android.compose.core.extensions

import androidx.lifecycle.LiveData

/**
 * Boolean LiveData that starts false; loading sets it true and unloading sets it false.
 */
class LoadingLiveData:LiveData<Boolean>(false) {

    fun loading(){
        value = true
    }

    fun unloading(){
        value = false
    }
}
