package rvvWrV

/** Makes a new empty object, as app/future's SuspendStates names it (the shape of Gson's ObjectConstructor). */
interface vHHrhW_2 {
    fun WWR(): Any
}
