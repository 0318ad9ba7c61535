/*
 * Checks MessageTemplateService.save and MessageTemplate.removeByIds on templates of one type:
 * names are unique per type, saving a new default unsets the old one, the last default cannot be
 * unset, and a default cannot be removed.
 */
package com.lc.ibps.common.msg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lc.ibps.ContextTestSupport;
import com.lc.ibps.base.core.exception.BaseException;
import com.lc.ibps.common.msg.domain.MessageTemplate;
import com.lc.ibps.common.msg.persistence.entity.MessageTemplatePo;
import com.lc.ibps.common.msg.repository.MessageTemplateRepository;
import com.lc.ibps.common.msg.service.MessageTemplateService;

import org.junit.jupiter.api.Test;

class MessageTemplateTest extends ContextTestSupport {
	private final MessageTemplateService service = bean(MessageTemplateService.class);
	private final MessageTemplateRepository repository = bean(MessageTemplateRepository.class);

	/**
	 * The key is derived from the name so getByKey finds each template; all share type mail, so
	 * they compete for one default.
	 */
	private MessageTemplatePo template(String name, boolean isDefault) {
		MessageTemplatePo po = new MessageTemplatePo();
		po.setName(name);
		po.setKey("key-" + name);
		po.setTypeKey("mail");
		po.setIsDefault(isDefault);
		return po;
	}

	@Test
	void saveSwitchesDefaultsAndKeepsTheLastOne() {
		MessageTemplatePo a = template("A", true);
		assertEquals("消息模板添加成功", service.save(a));
		assertEquals("A", repository.getDefault("mail").getName());
		assertEquals("A", repository.getByKey("key-A").getName());
		// A second A in the same type is refused even though it is not a default.
		assertEquals("同一类型已存在相同名字模板", assertThrows(BaseException.class, () -> service.save(template("A", false))).getMessage());

		MessageTemplatePo b = template("B", true);
		service.save(b);
		assertEquals("B", repository.getDefault("mail").getName());
		assertFalse(repository.getByKey("key-A").getIsDefault());

		b.setIsDefault(false);
		// B is the only default after the switch, so saving it unset is refused.
		assertEquals("同一类型消息模板，必须存在一条默认模板", assertThrows(BaseException.class, () -> service.save(b)).getMessage());
		a.setIsDefault(true);
		a.setSubject("edited");
		// The first save set a's id, so this save is an edit, and making A default again moves the
		// default back from B.
		assertEquals("消息模板编辑成功", service.save(a));
		assertEquals("edited", repository.getDefault("mail").getSubject());
	}

	@Test
	void removeRefusesDefaultsNamingThem() {
		MessageTemplatePo a = template("A", true);
		MessageTemplatePo c = template("C", false);
		service.save(a);
		service.save(c);
		MessageTemplate domain = repository.newInstance();
		// One default among the ids fails the whole call, and the count of 2 shows C was not
		// removed either.
		BaseException refused = assertThrows(BaseException.class, () -> domain.removeByIds(new String[] { a.getId(), c.getId() }));
		assertEquals("消息模板\u201cA\u201d已设为默认值,不可进行删除操作", refused.getMessage());
		assertEquals(2, count("SELECT COUNT(*) FROM msg_template"));
		domain.removeByIds(new String[] { c.getId() });
		assertEquals(1, count("SELECT COUNT(*) FROM msg_template"));
	}
}
