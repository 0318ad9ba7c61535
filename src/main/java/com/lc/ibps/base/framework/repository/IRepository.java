/*
 * Repository contract that builds domain objects, either empty or bound to the given data.
 */
package com.lc.ibps.base.framework.repository;

/**
 * 仓库：创建绑定数据的领域对象
 */
public interface IRepository<PK, P, D> {
	D newInstance();

	D newInstance(P po);
}
