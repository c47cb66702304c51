package cn.privilin.chinaradio.entity;

/**
 * Base of the entities kept in the local tables.
 */
public class BaseEntity {
}
