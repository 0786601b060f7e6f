package app.di2;

/**
 * Base of ApplicationComponent2, which supplies the a() and b() overrides.
 */
public abstract class ActivityComponentBase implements sk.a_2.a_3, sk.c_2.c_3, vk.a_2 {}
