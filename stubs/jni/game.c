/* Stand-in for the game's native library: logs through android.util.Log that the video closed. */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_cyverix_fillin_AppActivity_closeVideo(JNIEnv *env, jclass cls) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"),
                                (*env)->NewStringUTF(env, "video closed"));
}
