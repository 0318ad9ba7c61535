/*
 * Repository for inner messages that wraps InnerMessagePo records in domain objects and widens
 * receiver queries with the user's organization ids. queryReceiveMsgByUserId and
 * getCountMsgByUserId both lead into queryMsgByUserId. It looks up the user's org parties through
 * IPartyEntityService, adds their ids as a comma-joined groupId parameter, and hands the map to
 * the query DAO.
 */
package com.lc.ibps.common.msg.repository.impl;

import com.lc.ibps.api.base.page.Page;
import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.org.constant.PartyType;
import com.lc.ibps.api.org.service.IPartyEntityService;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.common.msg.domain.InnerMessage;
import com.lc.ibps.common.msg.persistence.dao.InnerMessageQueryDao;
import com.lc.ibps.common.msg.persistence.entity.InnerMessagePo;
import com.lc.ibps.common.msg.repository.InnerMessageRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class InnerMessageRepositoryImpl extends AbstractRepository<String, InnerMessagePo, InnerMessage> implements InnerMessageRepository {
	@Resource
	private InnerMessageQueryDao innerMessageQueryDao;
	
	@Override
	public InnerMessage newInstance() {
		InnerMessagePo innerMessagePo = new InnerMessagePo();
		// The domain object comes from the application context, and the new empty record is then
		// attached as its data.
		InnerMessage innerMessage = AppUtil.getBean(InnerMessage.class);
		innerMessage.setData(innerMessagePo);
		return innerMessage;
	}

	@Override
	public InnerMessage newInstance(InnerMessagePo po) {
		InnerMessage innerMessage = AppUtil.getBean(InnerMessage.class);
		innerMessage.setData(po);
		return innerMessage;
	}

	@Override
	protected IQueryDao<String, InnerMessagePo> getQueryDao() {
		return innerMessageQueryDao;
	}

	@Override
	public List<InnerMessagePo> queryReceiveMsgByUserId(QueryFilter queryFilter) {
		// Takes the user id from the filter's receiverId parameter and passes the filter's own
		// params map, so values added later also land in the filter.
		String userId=(String)queryFilter.getParams().get("receiverId");
		return queryMsgByUserId(userId, queryFilter.getParams(), queryFilter.getPage());
	}

	@SuppressWarnings({ "rawtypes" })
	@Override
	public List<InnerMessagePo> queryMsgByUserId(String userId,Map<String, Object> params,Page page) {
		params.put("receiverId", userId);
		IPartyEntityService partyEntityService=AppUtil.getBean(IPartyEntityService.class);
		// If there is no party service bean, or the lookup does not return a JSON array, the query
		// runs on receiverId alone.
		if(!BeanUtils.isNotEmpty(partyEntityService)) return innerMessageQueryDao.queryReceiveMsgByUserId(params,page);
		String data=partyEntityService.findByUserIdPartyTypeJson(userId, PartyType.ORG.getValue());
		if(!JacksonUtil.isJsonArray(data)) return innerMessageQueryDao.queryReceiveMsgByUserId(params,page);
		
		List<Map> list= JacksonUtil.getDTOList(data, Map.class);
		// Each id gets a trailing comma, and the last one is cut off, so ids a and b give "a,b".
		// An empty list leaves groupId unset.
		String groupId="";
		if(BeanUtils.isNotEmpty(list)){
			for (Map group : list) {
				groupId+=group.get("id")+",";
			}
			if(groupId.length()>0){
				groupId=groupId.substring(0, groupId.length()-1);
			}
			params.put("groupId", groupId);
		}
		
		return innerMessageQueryDao.queryReceiveMsgByUserId(params,page);
	}

	@Override
	public int getCountMsgByUserId(String userId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("receiverId", userId);
		params.put("isRead", InnerMessagePo.IS_NOT_READ);
		// Counts unread messages by loading every match without paging and taking the size of the
		// list.
		return queryMsgByUserId(userId,params,null).size();
	}

	@Override
	public List<InnerMessagePo> queryMsg(QueryFilter queryFilter) {
		return innerMessageQueryDao.queryMsg(queryFilter);
	}

}
