package Model;

/**
 * Nationality of a client.
 */
public class NacionalidadVO {
}
