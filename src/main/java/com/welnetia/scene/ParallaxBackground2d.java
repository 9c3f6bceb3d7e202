package com.welnetia.scene;

/**
 * A layered background. GameScene keeps a field of this type but draws its background as a
 * sprite, so nothing here is called.
 */
public class ParallaxBackground2d
{
}
