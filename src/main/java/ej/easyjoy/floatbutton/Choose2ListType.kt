package ej.easyjoy.floatbutton

import com.google.gson.reflect.TypeToken

/**
 * Captures the ArrayList<FloatButtonModel> generic type so Gson can read that list back.
 */
class Choose2ListType : TypeToken<ArrayList<FloatButtonModel>>()
