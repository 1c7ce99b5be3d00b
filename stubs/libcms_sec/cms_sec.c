/*
 * Stand-in for the app's native library libcms_sec (System.loadLibrary("cms_sec") in MainActivity).
 * The real library's hidden values are not recovered: the signature check always refuses, and the
 * URLs and keys are settings, Java system properties read on each call (empty when unset):
 *   cmsplayer.config.url  getGlobalConfigUrl(deviceId)
 *   cmsplayer.diy.key     getDiyKey()
 *   cmsplayer.cms.key     getCmsKey()
 *   cmsplayer.web.url     getWebLayerUrl()
 */
#include <jni.h>

static jstring setting(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name),
                                                    (*env)->NewStringUTF(env, ""));
}

JNIEXPORT jboolean JNICALL Java_com_example_cmsplayer_MainActivity_verifySignature(JNIEnv *env, jobject self, jobject context) {
    return JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_com_example_cmsplayer_MainActivity_getGlobalConfigUrl(JNIEnv *env, jobject self, jstring prefix) {
    return setting(env, "cmsplayer.config.url");
}

JNIEXPORT jstring JNICALL Java_com_example_cmsplayer_MainActivity_getDiyKey(JNIEnv *env, jobject self) {
    return setting(env, "cmsplayer.diy.key");
}

JNIEXPORT jstring JNICALL Java_com_example_cmsplayer_MainActivity_getCmsKey(JNIEnv *env, jobject self) {
    return setting(env, "cmsplayer.cms.key");
}

JNIEXPORT jstring JNICALL Java_com_example_cmsplayer_MainActivity_getWebLayerUrl(JNIEnv *env, jobject self) {
    return setting(env, "cmsplayer.web.url");
}
