package dradelia.entity.extensionenum;

/**
 * Implemented by enums whose constant names are an extension's element and attribute names.
 */
public interface ExtensionEnum {
}
