/*
 * Support-library app screen type that can also pass through Java serialization.
 */
package com.ralvidor.babyinside.presentation.navigation;

import java.io.Serializable;

import ru.terrakok.cicerone.android.support.SupportAppScreen;

public class SerializableSupportAppScreen extends SupportAppScreen implements Serializable {
}
