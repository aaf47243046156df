package app.event;

/**
 * 虚拟类，什么也不做
 */
public class Placeholder {
}
